/*
 * Records one evaluation of the fitted line: the two parameters tried, the resulting cost J, and
 * the average error and average error times area that drive the next gradient step. toString
 * renders the parameters and J to eight decimals, separated by tabs, as one row of the runner's
 * progress table.
 */
package com.jalsatix.machine_learning.model;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Catalyst {

	public double theta0;
	public double theta1;
	public double j;
	public double avgError;
	public double avgErrorArea;
	public final static NumberFormat formatter = new DecimalFormat("#0.00000000");
	public Catalyst() {
		
	}

	/**
	 * Leaves both averages at zero, so a runner update from such an instance would not move the
	 * parameters.
	 */
	public Catalyst(double theta0, double theta1, double j) {
		this.theta0 = theta0;
		this.theta1 = theta1;
		this.j = j;
	}
	
	public Catalyst(double theta0, double theta1, double j, double avgError,double avgErrorArea) {
		this.theta0 = theta0;
		this.theta1 = theta1;
		this.j = j;
		this.avgError= avgError;
		this.avgErrorArea= avgErrorArea;
	}

	public double getTheta0() {
		return theta0;
	}

	public void setTheta0(double theta0) {
		this.theta0 = theta0;
	}

	public double getTheta1() {
		return theta1;
	}

	public void setTheta1(double theta1) {
		this.theta1 = theta1;
	}

	public double getJ() {
		return j;
	}

	public void setJ(double j) {
		this.j = j;
	}

	@Override
	public String toString() {
		StringBuilder msg= new StringBuilder();
		// The two averages are not printed, only theta0, theta1 and J.
		msg.append(" \t").append(formatter.format(this.theta0)).append("\t").append(formatter.format(this.theta1))
		.append("\t").append(formatter.format(this.j));
		return msg.toString();
	}

}
