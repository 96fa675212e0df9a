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
    public void blackPawnAttacksWhitePiecesDiagonallyInFront() {
        Main.board[7][7] = 7;
        Main.board[6][6] = -1;
        Main.board[6][5] = -7;
        Main.board[4][5] = -4;
        assertEquals(1, new CheckCheckmate().checkCheckmate(7, 7, true));
        assertFalse(new PutKingInDanger().squareSafe(7, 7, true, false));
        Main.board[5][7] = -5;
        assertTrue(new PutKingInDanger().squareSafe(5, 7, true, false));
    }
}
