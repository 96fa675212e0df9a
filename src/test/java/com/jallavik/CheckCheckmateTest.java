/*
 * Sets up small positions on the shared static Main.board and checks the number checkCheckmate
 * returns for a king's square. The @Before method resets the board and the three en passant flags,
 * because every test writes into these static fields and would otherwise inherit pieces and flags
 * from an earlier test.
 */
package com.jallavik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class CheckCheckmateTest {

    @Before
    public void emptyBoard() {
        Main.board = new int[8][8];
        Main.allowEnPassant = false;
        Main.enPassantLeft = false;
        Main.enPassantRight = false;
    }

    @Test
    public void queenBesideKingIsCheckmate() {
        Main.board[7][7] = 7;
        Main.board[6][6] = -6;
        Main.board[5][5] = -7;
        assertEquals(1, new CheckCheckmate().checkCheckmate(7, 7, true));
    }

    @Test
    public void blackKingWithNoSafeMoveOutOfCheckIsStalemate() {
        Main.board[0][0] = -7;
        Main.board[2][1] = 6;
        Main.board[7][7] = 7;
        assertEquals(2, new CheckCheckmate().checkCheckmate(0, 0, false));
    }

    @Test
    public void kingInCheckWithAnEscapeIsNotMate() {
        Main.board[4][7] = 7;
        Main.board[4][0] = -2;
        assertEquals(0, new CheckCheckmate().checkCheckmate(4, 7, true));
    }

    @Test
    public void enPassantIsTheOnlyWayOutOfCheck() {
        // the black pawn on (1,3) has just passed the white pawn on (2,3) and checks the king
        Main.board[0][4] = 7;
        Main.board[2][3] = 1;
        Main.board[1][3] = -1;
        Main.board[1][7] = -2;
        Main.board[2][4] = -5;
        Main.enPassantLeft = true;
        // enPassantLeft alone, with allowEnPassant still false, leaves the answer at 1.
        assertEquals(1, new CheckCheckmate().checkCheckmate(0, 4, true));
        Main.allowEnPassant = true;
        Main.enPassantLeft = false;
        Main.enPassantRight = true;
        // With allowEnPassant on but only enPassantRight set, the answer is still 1.
        assertEquals(1, new CheckCheckmate().checkCheckmate(0, 4, true));
        Main.enPassantLeft = true;
        // Only with both allowEnPassant and enPassantLeft set does the answer drop to 0.
        assertEquals(0, new CheckCheckmate().checkCheckmate(0, 4, true));
        // After the calls, checkboard must hold exactly the same squares as Main.board.
        assertArrayEquals(Main.board, CheckCheckmate.checkboard);
    }
}
