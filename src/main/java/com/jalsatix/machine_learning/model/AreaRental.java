/*
 * Holds one training row, an area and its rent, plus values that RentalCalculator.getJ overwrites
 * on every evaluation: the line's estimate, the squared error, the signed error and that error
 * times the area. Public fields and accessors expose the same state, and toString prints all six
 * fields.
 */
package com.jalsatix.machine_learning.model;

public class AreaRental {

	public int area;
	public int rent;
	public double estimate;
	public double cost;
	/**
	 * Estimate minus rent, so it is negative when the line predicts below the rent.
	 */
	public double error;
	/**
	 * Summed across rows and averaged, this becomes the gradient term for theta1.
	 */
	public double errorArea;
	
	/**
	 * Leaves every number at zero; the loader builds rows only through the two-argument
	 * constructor.
	 */
	public AreaRental() {
		
	}

	public AreaRental(int area, int rent) {
		this.area = area;
		this.rent = rent;
	}

	public int getArea() {
		return area;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public int getRent() {
		return rent;
	}

	public void setRent(int rent) {
		this.rent = rent;
	}

	public double getEstimate() {
		return estimate;
	}

	public void setEstimate(double estimate) {
		this.estimate = estimate;
	}

	public double getCost() {
		return cost;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	public double getError() {
		return error;
	}

	public void setError(double error) {
		this.error = error;
	}

	public double getErrorArea() {
		return errorArea;
	}

	public void setErrorArea(double errorArea) {
		this.errorArea = errorArea;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("AreaRental [area=").append(area).append(", rent=").append(rent).append(", estimate=")
				.append(estimate).append(", cost=").append(cost).append(", error=").append(error)
				.append(", errorArea=").append(errorArea).append("]");
		return sb.toString();
	}

}
