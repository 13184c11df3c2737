/*
 * Reads a CSV file name, a learning rate, two starting parameters and an iteration count from
 * standard input. It loads the file's rows into RentalCalculator's static list and then runs
 * gradient descent with those values. Any parsing or I/O failure in this sequence is printed as a
 * stack trace instead of being propagated.
 */
package com.jalsatix.machine_learning;

import com.jalsatix.machine_learning.service.RentalCalculator;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Main {

	@SuppressWarnings("resource")
	public static void main(String[] args) {
		
		try (BufferedReader br = new BufferedReader(new InputStreamReader(System.in));){
			
			System.out.println("Enter File Name:(Default enter RentalWorking.csv) ");
			String fileName = br.readLine();
			// The loader appends to the static list and returns that same list, so this assignment
			// leaves the reference unchanged.
			RentalCalculator.listOfAreaRental=RentalCalculator.getListOfAreaRental(fileName);
			System.out.println("Enter Alpha value");
			double alpha = Double.parseDouble(br.readLine());
			System.out.println("Enter Theta0 value");
			double oTheta0 = Double.parseDouble(br.readLine());
			System.out.println("Enter Theta1 value");
			double oTheta1 = Double.parseDouble(br.readLine());
			System.out.println("Enter No of Iteration Expected");
			int noOfIteration = Integer.parseInt(br.readLine());
			RentalCalculator.runner(alpha,oTheta0,oTheta1,noOfIteration);
			
		}catch(Exception e) {
			e.printStackTrace();
		}
		
	}

}
