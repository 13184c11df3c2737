/*
 * Runs Main.main end to end with scripted standard input and checks the captured console text: a
 * valid run on the shipped CSV must print a three-row table, and a non-numeric rate must print the
 * error and no table.
 */
package com.jalsatix.machine_learning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class MainTest extends ConsoleTest {

	private String run(String answers) {
		// Answers are newline-separated in the order file, alpha, theta0, theta1 and count, as
		// runner takes them in RentalCalculatorTest.
		System.setIn(new ByteArrayInputStream(answers.getBytes()));
		Main.main(new String[0]);
		return printed.toString();
	}

	@Test
	void mainLoadsTheShippedFileAndPrintsTheTable() {
		String output = run("RentalWorking.csv\n0.0000001\n0\n0\n3\n");

		assertTrue(output.contains("Count\ttheta0"));
		List<String> rows = tableRows();
		assertEquals(3, rows.size());
		for (String row : rows) {
			// The fourth whitespace-separated field is read as J, and an infinite or NaN value
			// fails the test.
			double j = Double.parseDouble(row.trim().split("\\s+")[3]);
			assertTrue(Double.isFinite(j));
		}
	}

	@Test
	void mainWithANonNumericAlphaPrintsTheErrorAndNoTable() {
		String output = run("RentalWorking.csv\nabc\n0\n0\n3\n");

		assertTrue(output.contains("NumberFormatException"));
		assertFalse(output.contains("Count"));
	}
}
