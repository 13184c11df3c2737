package com.jalsatix.machine_learning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsatix.machine_learning.service.RentalCalculator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {

	private final InputStream in = System.in;
	private final PrintStream out = System.out;
	private final PrintStream err = System.err;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeEach
	void reset() {
		RentalCalculator.listOfAreaRental = new ArrayList<>();
		RentalCalculator.listofCatalyst = new ArrayList<>();
		System.setOut(new PrintStream(printed, true));
		System.setErr(new PrintStream(printed, true));
	}

	@AfterEach
	void restore() {
		System.setIn(in);
		System.setOut(out);
		System.setErr(err);
	}

	private String run(String answers) {
		System.setIn(new ByteArrayInputStream(answers.getBytes()));
		Main.main(new String[0]);
		return printed.toString();
	}

	@Test
	void mainLoadsTheShippedFileAndPrintsTheTable() {
		String output = run("RentalWorking.csv\n0.0000001\n0\n0\n3\n");

		assertTrue(output.contains("Count\ttheta0"));
		List<String> rows = output.lines().filter(l -> l.matches("\\d+ .*")).toList();
		assertEquals(3, rows.size());
		for (String row : rows) {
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
