/*
 * Checks RentalCalculator's static methods on small hand-made data: one cost computation with
 * known numbers, the gradient loop with a fixed and a negative count, and CSV loading with a bad
 * row and a missing file, all through the shared static lists.
 */
package com.jalsatix.machine_learning.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsatix.machine_learning.ConsoleTest;
import com.jalsatix.machine_learning.model.AreaRental;
import com.jalsatix.machine_learning.model.Catalyst;

import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RentalCalculatorTest extends ConsoleTest {

	@Test
	void getJOnTheCommentedExample() {
		RentalCalculator.listOfAreaRental.add(new AreaRental(10, 25));
		RentalCalculator.listOfAreaRental.add(new AreaRental(10, 19));

		// With theta0 1 and theta1 2 both rows estimate 1+2*10=21, so errors are -4 and 2, costs
		// 16 and 4, J=(16+4)/(2*2)=5, avgError=-1 and avgErrorArea=(-40+20)/2=-10.
		Catalyst catalyst = RentalCalculator.getJ(1, 2);

		assertEquals(5, catalyst.getJ(), 1e-9);
		assertEquals(-1, catalyst.avgError, 1e-9);
		assertEquals(-10, catalyst.avgErrorArea, 1e-9);
		AreaRental first = RentalCalculator.listOfAreaRental.get(0);
		assertEquals(21, first.getEstimate(), 1e-9);
		assertEquals(-4, first.getError(), 1e-9);
		assertEquals(16, first.getCost(), 1e-9);
		assertEquals(-40, first.getErrorArea(), 1e-9);
		// getJ also appends the Catalyst it returns to listofCatalyst.
		assertSame(catalyst, RentalCalculator.listofCatalyst.get(0));
	}

	@Test
	void runnerWithACountPrintsOneLinePerIterationAndMovesTowardTheFit() {
		RentalCalculator.listOfAreaRental.add(new AreaRental(100, 2500));
		RentalCalculator.listOfAreaRental.add(new AreaRental(100, 1900));

		RentalCalculator.runner(0.00001, 0, 0, 3);

		assertEquals(3, tableRows().size());
		List<Catalyst> steps = RentalCalculator.listofCatalyst;
		// One more Catalyst is recorded than there are printed rows.
		assertEquals(4, steps.size());
		for (int i = 1; i < steps.size(); i++) {
			// Both rents lie far above a zero start, so each step must raise both thetas and lower
			// J.
			assertTrue(steps.get(i).getTheta0() > steps.get(i - 1).getTheta0());
			assertTrue(steps.get(i).getTheta1() > steps.get(i - 1).getTheta1());
			assertTrue(steps.get(i).getJ() < steps.get(i - 1).getJ());
		}
	}

	@Test
	void runnerWithANegativeCountEndsWhenTheDifferenceIsZero() {
		RentalCalculator.listOfAreaRental.add(new AreaRental(100, 2500));
		RentalCalculator.listOfAreaRental.add(new AreaRental(100, 1900));

		RentalCalculator.runner(0.00001, 0, 0, -1);

		List<String> rows = tableRows();
		assertTrue(rows.size() > 1);
		// Only the last row may end with a zero difference, which is what stops the loop.
		assertTrue(rows.get(rows.size() - 1).endsWith("->0"));
		assertTrue(rows.subList(0, rows.size() - 1).stream().noneMatch(r -> r.endsWith("->0")));
	}

	@Test
	void getListOfAreaRentalSkipsTheHeaderAndStopsAtABadRow(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("rows.csv");
		// The header is skipped and reading stops at "ten", so the valid row 30,60 after it is
		// never loaded.
		Files.writeString(file, "area,rent\n10,25\n20,40\nten,50\n30,60\n");

		List<AreaRental> rows = RentalCalculator.getListOfAreaRental(file.toString());

		assertSame(RentalCalculator.listOfAreaRental, rows);
		assertEquals(2, rows.size());
		assertEquals(10, rows.get(0).getArea());
		assertEquals(25, rows.get(0).getRent());
		assertEquals(20, rows.get(1).getArea());
		assertEquals(40, rows.get(1).getRent());
		// The parse error is printed, not thrown.
		assertTrue(printed.toString().contains("NumberFormatException"));
	}

	@Test
	void getListOfAreaRentalOfAMissingFileThrows(@TempDir Path dir) {
		UncheckedIOException thrown = assertThrows(UncheckedIOException.class,
				() -> RentalCalculator.getListOfAreaRental(dir.resolve("missing.csv").toString()));

		// A missing file surfaces unchecked, wrapping NoSuchFileException.
		assertTrue(thrown.getCause() instanceof NoSuchFileException);
	}
}
