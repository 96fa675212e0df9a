/*
 * Feeds a typed position to Main.main through a replaced standard input and captures standard
 * output to check both printed lines. The original streams are restored in finally, so a failing
 * run cannot leave later tests reading from or writing to these buffers.
 */
package com.jallavik;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

    @Test
    public void printsBothAnswersForATypedPosition() {
        // The last line is row y 7, so the 7 typed fifth lands at (4,7), the square passed as
        // arguments.
        String position = "0 0 0 0 -7 0 0 0\n"
                + "0 0 0 0 0 0 0 0\n".repeat(5)
                + "0 0 0 1 1 1 0 0\n"
                + "-2 0 0 0 7 0 0 0\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream(position.getBytes()));
        System.setOut(new PrintStream(out));
        try {
            Main.main(new String[] {"white", "4", "7"});
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
        assertEquals(String.format("squareSafe: false%ncheckCheckmate: 1%n"), out.toString());
    }
}
