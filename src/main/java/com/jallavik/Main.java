package com.jallavik;

import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Holds the position that PutKingInDanger and CheckCheckmate read, and starts the program on a
 * position given by the user.
 */
public class Main {

    /**
     * The position, indexed board[x][y]: x runs left to right and y top to bottom, both 0..7.
     * Positive pieces are white and move towards y 0, negative pieces are black, and 0 is an
     * empty square.
     */
    static int board[][] = new int[8][8];

    /**
     * Lets CheckCheckmate list en passant captures at all.
     */
    static boolean allowEnPassant;
    /**
     * Allows the en passant capture towards smaller x.
     */
    static boolean enPassantLeft;
    /**
     * Allows the en passant capture towards larger x.
     */
    static boolean enPassantRight;

    /**
     * Arguments: white or black, the square's x and y, then any of allowEnPassant, enPassantLeft
     * and enPassantRight. Reads 64 numbers from standard input, 8 rows of 8 with y 0 first, and
     * prints what squareSafe and checkCheckmate answer for the square.
     */
    public static void main(String[] args) {
        boolean whiteTurn = args[0].equals("white");
        int x = Integer.parseInt(args[1]);
        int y = Integer.parseInt(args[2]);
        // each flag named after the square is set; the others stay false
        List<String> flags = Arrays.asList(args).subList(3, args.length);
        allowEnPassant = flags.contains("allowEnPassant");
        enPassantLeft = flags.contains("enPassantLeft");
        enPassantRight = flags.contains("enPassantRight");

        Scanner in = new Scanner(System.in);
        // m is y (the row) and n is x, so each input line fills one row left to right
        for (int m = 0; m <= 7; m++) {
            for (int n = 0; n <= 7; n++) {
                board[n][m] = in.nextInt();
            }
        }

        System.out.println("squareSafe: " + new PutKingInDanger().squareSafe(x, y, whiteTurn, false));
        System.out.println("checkCheckmate: " + new CheckCheckmate().checkCheckmate(x, y, whiteTurn));
    }
}
