/*
 * Base for console tests: before each test it gives RentalCalculator's two static lists fresh
 * empty lists and routes standard output and error into one buffer, then afterwards puts back the
 * streams saved when the test instance was built.
 */
package com.jalsatix.machine_learning;

import com.jalsatix.machine_learning.service.RentalCalculator;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Resets the static lists and collects standard output and error in printed for each test.
 */
public abstract class ConsoleTest {

	/**
	 * Saved at construction so restore can undo the System.setIn that subclasses make.
	 */
	private final InputStream in = System.in;
	private final PrintStream out = System.out;
	private final PrintStream err = System.err;
	protected final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeEach
	protected void reset() {
		RentalCalculator.listOfAreaRental = new ArrayList<>();
		RentalCalculator.listofCatalyst = new ArrayList<>();
		// Autoflush is on so each println lands in printed at once, and sharing one buffer lets
		// tests find exception text from either stream.
		System.setOut(new PrintStream(printed, true));
		System.setErr(new PrintStream(printed, true));
	}

	@AfterEach
	protected void restore() {
		System.setIn(in);
		System.setOut(out);
		System.setErr(err);
	}

	protected List<String> tableRows() {
		// The pattern must match the whole line, so "3 x" is kept but the header "Count\ttheta0"
		// is not.
		return printed.toString().lines().filter(l -> l.matches("\\d+ .*")).toList();
	}
}
