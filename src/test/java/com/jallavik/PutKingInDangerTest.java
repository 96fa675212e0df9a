/*
 * Places pieces on a freshly cleared Main.board and checks whether squareSafe reports each square
 * as safe, with its fourth argument false throughout.
 */
package com.jallavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class PutKingInDangerTest {

    @Before
    public void emptyBoard() {
        Main.board = new int[8][8];
    }

    @Test
    public void whiteRookReachesSquareUntilBlocked() {
        Main.board[0][4] = 2;
        assertFalse(new PutKingInDanger().squareSafe(0, 0, false, false));
        // a black piece on the ray is reached, and the squares behind it are not
        Main.board[0][2] = -5;
        assertFalse(new PutKingInDanger().squareSafe(0, 2, false, false));
        // (0,0) now counts as safe because the -5 on (0,2) stands between it and the 2 on (0,4).
        assertTrue(new PutKingInDanger().squareSafe(0, 0, false, false));
    }

    @Test
    public void squareOffTheBoardIsSafe() {
        Main.board[0][0] = 2;
        // The 2 on (0,0) makes (7,0), at the far end of the same row, unsafe.
        assertFalse(new PutKingInDanger().squareSafe(7, 0, false, false));
        // x 8 is off the board, and the call returns true instead of throwing.
        assertTrue(new PutKingInDanger().squareSafe(8, 0, false, false));
    }

    @Test
    public void blackPawnAttacksWhitePiecesDiagonallyInFront() {
        Main.board[7][7] = 7;
        Main.board[6][6] = -1;
        Main.board[6][5] = -7;
        Main.board[4][5] = -4;
        assertEquals(1, new CheckCheckmate().checkCheckmate(7, 7, true));
        assertFalse(new PutKingInDanger().squareSafe(7, 7, true, false));
        // A -5 is placed on (5,7), and that square is expected to be safe for white.
        Main.board[5][7] = -5;
        assertTrue(new PutKingInDanger().squareSafe(5, 7, true, false));
    }
}
