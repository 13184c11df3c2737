/*
 * Fits rent as theta0 plus theta1 times area by batch gradient descent over rows held in a static
 * list. getListOfAreaRental must fill that list before runner is called. runner calls getJ once
 * per step, and getJ rewrites each row's derived fields and appends a Catalyst that runner reads
 * back to compare successive costs. Both lists only grow, so repeated loads or runs accumulate.
 */
package com.jalsatix.machine_learning.service;

import com.jalsatix.machine_learning.model.AreaRental;
import com.jalsatix.machine_learning.model.Catalyst;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

public class RentalCalculator {
	
	public static ArrayList<AreaRental> listOfAreaRental = new ArrayList<>();
	public static  ArrayList<Catalyst> listofCatalyst= new ArrayList<>();

	/**
	 * Example: with theta0 0, theta1 1 and one row of area 10 and rent 12, the estimate is 10, the
	 * error is -2, the cost is 4, error times area is -20, and J is 4 / 1 / 2 = 2.
	 */
	public static Catalyst getJ(double theta0,double theta1) {
		double sumCost = 0;
		double sumError =0;
		double sumErrorArea =0;
		
		for(AreaRental ar : listOfAreaRental) {
			ar.setEstimate(theta0+theta1*ar.getArea());
			ar.setCost(Math.pow((ar.getEstimate()-ar.getRent()),2));
			ar.setError(ar.getEstimate()-ar.getRent());
			ar.setErrorArea(ar.getError()*ar.getArea());
			sumCost+=ar.getCost();
			sumError+=ar.getError();
			sumErrorArea+=ar.getErrorArea();		
		}
		// With an empty list, each division is 0/0 and yields NaN.
		double j = ((sumCost/listOfAreaRental.size())/2);
		double avgError = sumError/listOfAreaRental.size();
		double avgErrorArea = sumErrorArea/listOfAreaRental.size();
		Catalyst catalyst = new Catalyst(theta0,theta1,j,avgError,avgErrorArea);
		listofCatalyst.add(catalyst);
		return catalyst;
	}
	
	public static void runner(double alpha, double oTheta0, double oTheta1, int noOfIteration) {
		
		System.out.println("Count\ttheta0\t\ttheta1\t\tJ\t\t\tDifference  ");
		
		Catalyst catalyst = getJ(oTheta0,oTheta1);
		
		// A negative iteration count runs until J stops changing
		for(int i=1; (i<= noOfIteration) || noOfIteration<0 ;i++) {
		
			System.out.print(new StringBuilder(String.valueOf(i)).append(" ").append(catalyst).toString());
			
			// Both parameters step against gradients taken at the previous point, so the update is
			// simultaneous.
			oTheta0=oTheta0-alpha*catalyst.avgError;
			oTheta1=oTheta1-alpha*catalyst.avgErrorArea;
			catalyst=getJ(oTheta0,oTheta1);
			// Entry size-2 is the evaluation before this step, which always exists after two getJ
			// calls. Truncation to long stops the loop once both J values share an integer part,
			// as with 12.9 and 12.1.
			long oldJ = (long) listofCatalyst.get(listofCatalyst.size()-2).getJ();
			long newJ = (long) catalyst.getJ();
			long diff = newJ - oldJ;
			System.out.println(new StringBuilder(" ->").append(diff).toString());
			if(diff==0) break;
		}
	}
	
	private static AreaRental createAreaRental(String[] attributes ) {
		int area = Integer.parseInt(attributes[0]);
		int rent = Integer.parseInt(attributes[1]);
		return new AreaRental(area,rent);
	}
	
	
	public static ArrayList<AreaRental> getListOfAreaRental(String fileName ) {
		Path filePath = Paths.get(fileName);
		
		try(BufferedReader br = Files.newBufferedReader(filePath,StandardCharsets.US_ASCII)){
			String line = br.readLine();
			int numberOfRecords = 0;
			while(line!=null) {
				// Only the first two columns are parsed. A non-numeric field throws
				// NumberFormatException, which the generic handler prints before the rows read so
				// far are returned.
				String[] attributes = line.split(",");
				// The first line is the header
				if(numberOfRecords>0) {
					AreaRental areaRental = createAreaRental(attributes);
					listOfAreaRental.add(areaRental);
				}
				line=br.readLine();
				numberOfRecords+=1;
			}
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}catch(Exception e) {
			e.printStackTrace();
		}
		return listOfAreaRental;
	}
}
