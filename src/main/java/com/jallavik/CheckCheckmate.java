/*
 * Decides whether the side chosen by whiteTurn has any move that leaves a given square unattacked,
 * and returns 0, 1 or 2. checkCheckmate first resets its tables through clearPossibleMoves and
 * copies Main.board into the static checkboard. It then scans every square and lists into
 * possibleMoves each move of that side's pieces that the piece rules allow. Next it plays each
 * listed move on checkboard, asks PutKingInDanger.squareSafe about the watched square (or about
 * the king's new square when the king moves), records 0 or 1 in moveDanger, and restores
 * checkboard from Main.board. The count of dangerous moves against all moves, together with
 * whether the square was unsafe before any move, sets the result.
 */
package com.jallavik;

/**
 * All working tables and counters except checkboard are instance fields reused across calls. Each
 * call depends on clearPossibleMoves to reset them first, and two calls on one instance cannot
 * overlap without corrupting each other's tallies.
 */
public class CheckCheckmate {

    /**
     * Working copy of the position, indexed [x][y] like Main.board. Moves are generated from it
     * and then played on it one at a time. It is static, so every instance of this class shares
     * this one array. Its rows are replaced with clones of Main.board's rows, so writing into it
     * never changes Main.board.
     */
    static int checkboard[][] = new int[8][8];

    /**
     * Capacity is 1000 rows. clearPossibleMoves sets every cell to -1000, so a row whose first
     * cell is still -1000 is unused. The special column stays -1000 on ordinary moves and is 1
     * only on en passant rows. Rows are filled from index 0 upward without gaps, and the scoring
     * loop depends on that.
     */
    int possibleMoves[][] = new int[1000][6];
    // get the move in the list of possible moves
    // move 0, move[0][0] = piece, move[0][1] = originalX, move[0][2] = originalY,
    // move [0][3] = newX, move[0][4] = newy, move[0][5] = special

    int possibleMovesNumber = 0;
    /**
     * Code of the square being scanned by the generator. Positive codes are white pieces, negative
     * codes are black, and 0 is an empty square that produces no moves.
     */
    int testBoardValue;
    /**
     * originalX, originalY, newX and newY hold the move being simulated. They are copied out of a
     * possibleMoves row at the top of each pass of the scoring loop, so they are only meaningful
     * inside that loop.
     */
    int originalX;
    int originalY;
    int newX;
    int newY;
    /**
     * Piece code of the move being simulated. It is written onto the destination square, and it is
     * compared against 7 and -7 to spot king moves and against 1 and -1 to spot en passant
     * captures.
     */
    int pieceValue;
    /**
     * Square passed to squareSafe for the current simulated move: the caller's square, or the
     * destination when the moving piece is a king.
     */
    int tempSquareX;
    int tempSquareY;
    /**
     * One mark per simulated move, at the same index as its possibleMoves row. It is 0 when
     * squareSafe returned true after the move, 1 when it returned false, and -1000 for slots that
     * were never simulated.
     */
    int moveDanger[] = new int[1000];
    /**
     * Next free slot in moveDanger. Rows are simulated in index order and the filled rows are
     * contiguous from 0, so this equals the loop index i whenever a mark is written.
     */
    int moveDangerCount = 0;
    /**
     * Result of the most recent call. It is set to 0 at the start and changed to 1 or 2 only by
     * the final tally.
     */
    int isCheckmate;
    /**
     * Number of simulated moves marked 1. Only clearPossibleMoves resets it to 0.
     */
    int dangerMoveNumber;
    /**
     * Number of simulated moves marked either 0 or 1, which is every generated move. The final
     * tally compares it with dangerMoveNumber.
     */
    int moveNumber;
    /**
     * True when squareSafe returned false for the watched square on the unchanged position, before
     * any move was tried. The final tally uses it to choose between 1 and 2.
     */
    boolean check;

    /**
     * Returns 0 when at least one generated move for the side given by whiteTurn makes squareSafe
     * return true. It returns 1 when every move fails and the square was already unsafe, and 2
     * when every move fails but the square was safe beforehand. squareX and squareY must be valid
     * indexes 0 to 7. When no moves are generated, both counters stay 0 and compare equal, so the
     * result depends only on check. Example: 15 moves, 15 marked 1, and check true gives 1.
     */
    public int checkCheckmate(int squareX, int squareY, boolean whiteTurn) {
        // squareX and squareY are the square to be checked
        PutKingInDanger PKID = new PutKingInDanger();

        // get all the possible moves ///////////////////////////
        // top right = +x -y; top left = -x -y; bottom right = +x +y; bottom left = -x +y
        // every move is then tested for leaving the king in danger

        isCheckmate = 0;

        // This must run before generation. The move list, the danger marks and the counters are
        // instance fields, and stale rows or counts from the previous call would otherwise be
        // simulated again and added to the tallies.
        clearPossibleMoves();

        for (int i = 0; i < 8; i++) {
            // Cloning each row gives checkboard separate arrays, so the moves later written into
            // it for simulation leave Main.board untouched.
            checkboard[i] = Main.board[i].clone();
        }

        // n is the x index and m the y index, matching board[x][y]. Every square is visited, but a
        // square yields rows only when its code matches one of the moving side's piece codes, so
        // empty squares and the opponent's pieces add nothing.
        for (int n = 0; n <= 7; n++) {
            for (int m = 0; m <= 7; m++) {

                // The piece code is read from Main.board, while target squares are read from
                // checkboard. Both hold the same position during generation, because checkboard
                // was just cloned and nothing writes to it until the scoring loop.
                testBoardValue = Main.board[n][m];
                // testBoardvalue is the value of the piece we're checking

                if (whiteTurn) {
                    //check a white piece
                // pawn
                    if (testBoardValue == 1) {
                        // White pawns advance toward smaller y. A capture toward smaller x needs a
                        // column on that side (n != 0) and a row ahead (m != 0), and the target
                        // square must hold a black piece, meaning a negative code.
                        if (n != 0 && m != 0) {
                            // move diagonal, offensive only
                            if (checkboard[n - 1][m - 1] < 0) {
                                // Columns 0 to 4 take the piece, its origin and its target, and
                                // the counter then moves on to the next row. Column 5 keeps the
                                // -1000 left by clearPossibleMoves, which the scoring loop treats
                                // as an ordinary move.
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - 1;
                                possibleMoves[possibleMovesNumber][4] = m - 1;
                                possibleMovesNumber++;
                            }
                            // en passant
                            if (Main.allowEnPassant && m == 3 && (checkboard[n - 1][m] == -1) && Main.enPassantLeft) {
                                // Listed when en passant is enabled, the pawn stands on y 3, a
                                // black pawn (-1) sits directly beside it at smaller x, and
                                // Main.enPassantLeft is set. The target is the diagonal square
                                // behind that pawn. Example: a pawn at (4,3) beside a black pawn
                                // at (3,3) gets a move to (3,2).
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - 1;
                                possibleMoves[possibleMovesNumber][4] = m - 1;
                                // Flags the row as en passant, so the scoring loop also removes
                                // the passed pawn, which does not stand on the destination square.
                                possibleMoves[possibleMovesNumber][5] = 1;
                                possibleMovesNumber++;
                            }
                        }
                        // Mirror of the left-hand capture, toward larger x. The test n != 7 keeps
                        // n + 1 on the board.
                        if (n != 7 && m != 0) {
                            // move diagonal, offensive only
                            if (checkboard[n + 1][m - 1] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + 1;
                                possibleMoves[possibleMovesNumber][4] = m - 1;
                                possibleMovesNumber++;
                            }
                            // en passant
                            if (Main.allowEnPassant && m == 3 && (checkboard[n + 1][m] == -1) && Main.enPassantRight) {
                                // The same en passant test on the right side, gated by
                                // Main.enPassantRight. Example: a pawn at (4,3) with a black pawn
                                // at (5,3) gets a flagged move to (5,2).
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + 1;
                                possibleMoves[possibleMovesNumber][4] = m - 1;
                                possibleMoves[possibleMovesNumber][5] = 1;
                                possibleMovesNumber++;
                            }
                        }
                        // A straight advance needs a row ahead. Unlike a capture, it requires the
                        // square to be empty, so a pawn facing any piece of either colour gets no
                        // forward move.
                        if (m != 0) {
                            if (checkboard[n] [m - 1] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m - 1;
                                possibleMovesNumber++;
                            }
                            // The two-square advance is allowed only from y 6, and only when both
                            // the square in front and the one beyond are empty. Example: a pawn at
                            // (2,6) gets (2,5) from the block above and (2,4) here. Because m is
                            // 6, m - 2 is 4 and the index is always valid.
                            if (checkboard[n][m - 1] == 0 && m == 6) {
                                if (checkboard[n][m - 2] == 0) {
                                    possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                    possibleMoves[possibleMovesNumber][1] = n;
                                    possibleMoves[possibleMovesNumber][2] = m;
                                    possibleMoves[possibleMovesNumber][3] = n;
                                    possibleMoves[possibleMovesNumber][4] = m - 2;
                                    possibleMovesNumber++;
                                }
                            }
                        }
                    }
                // bishop
                    else if (testBoardValue == 4) {
                        // top left
                        for (int i = 1; (i <= n) && (i <= m); i++) {
                            // Top-left ray. The bounds i <= n and i <= m keep (n - i, m - i) on
                            // the board. Example: a bishop at (2,5) visits (1,4) and then (0,3)
                            // before the bound stops it. Empty squares are listed and the ray
                            // continues past them.
                            if (checkboard[n - i][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n - i][m - i] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                // A black piece is listed as a capture. Setting i to 100 then
                                // makes the loop condition fail, so the squares behind it are
                                // never reached.
                                i = 100;
                            }
                            else if (checkboard[n - i][m - i] > 0) {
                                // A white piece ends the ray without being listed, since a side
                                // cannot capture its own piece.
                                i = 100;
                            }
                        }
                        // top right
                        for (int i = 1;(i <= (7 - n)) && (i <= m); i++) {
                            // Top-right ray, where x grows and y shrinks, so the bounds are 7 - n
                            // for x and m for y. Example: from (5,2) the ray can reach (6,1) and
                            // (7,0).
                            if (checkboard[n + i][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n + i][m - i] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n + i][m - i] > 0) {
                                i = 100;
                            }
                        }
                        // bottom left
                        for (int i = 1; (i <= n) && (i <= (7 - m)); i++) {
                            // Bottom-left ray toward smaller x and larger y, bounded by n and 7 -
                            // m. It follows the same rules: list empty squares, list and stop at a
                            // black piece, stop before a white one.
                            if (checkboard[n - i][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n - i][m + i] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n - i][m + i] > 0) {
                                i = 100;
                            }
                        }
                        // bottom right
                        for (int i = 1; (i <= (7 - n)) && (i <= (7 - m)); i++) {
                            // Bottom-right ray, bounded by 7 - n and 7 - m. A bishop in the corner
                            // (7,7) gets no iterations here, and one at (0,0) can run the full
                            // diagonal to (7,7).
                            if (checkboard[n + i][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n + i][m + i] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n + i][m + i] > 0) {
                                i = 100;
                            }
                        }
                    }
                    // knight
                    else if (testBoardValue == 5) {
                        // Each of the eight knight jumps first checks that the offset stays inside
                        // 0 to 7, then accepts the target if it is empty or black (code <= 0).
                        // This jump goes one step toward smaller x and two toward smaller y, so it
                        // needs n > 0 and m > 1.
                        if (n > 0 && m > 1 && checkboard[n - 1][m - 2] <= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n - 1;
                            possibleMoves[possibleMovesNumber][4] = m - 2;
                            possibleMovesNumber++;
                        }
                        // One step toward larger x and two toward smaller y. n < 7 keeps n + 1 at
                        // most 7, and m > 1 keeps m - 2 at least 0.
                        if (n < 7 && m > 1 && checkboard[n + 1][m - 2] <= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n + 1;
                            possibleMoves[possibleMovesNumber][4] = m - 2;
                            possibleMovesNumber++;
                        }
                        // One step toward smaller x and two toward larger y. m < 6 keeps m + 2 at
                        // most 7.
                        if (n > 0 && m < 6 && checkboard[n - 1][m + 2] <= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n - 1;
                            possibleMoves[possibleMovesNumber][4] = m + 2;
                            possibleMovesNumber++;
                        }
                        if (n < 7 && m < 6 && checkboard[n + 1][m + 2] <= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n + 1;
                            possibleMoves[possibleMovesNumber][4] = m + 2;
                            possibleMovesNumber++;
                        }
                        // Two steps toward smaller x and one toward smaller y. n > 1 keeps n - 2
                        // at least 0.
                        if (n > 1 && m > 0 && checkboard[n - 2][m - 1] <= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n - 2;
                            possibleMoves[possibleMovesNumber][4] = m - 1;
                            possibleMovesNumber++;
                        }
                        if (n > 1 && m < 7 && checkboard[n - 2][m + 1] <= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n - 2;
                            possibleMoves[possibleMovesNumber][4] = m + 1;
                            possibleMovesNumber++;
                        }
                        if (n < 6 && m > 0 && checkboard[n + 2][m - 1] <= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n + 2;
                            possibleMoves[possibleMovesNumber][4] = m - 1;
                            possibleMovesNumber++;
                        }
                        // Two steps toward larger x and one toward larger y, bounded by n < 6 and
                        // m < 7. Example: a knight at (1,1) passes the bounds for (0,3), (2,3),
                        // (3,0) and (3,2), and each of these is listed if it is empty or black.
                        if (n < 6 && m < 7 && checkboard[n + 2][m + 1] <= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n + 2;
                            possibleMoves[possibleMovesNumber][4] = m + 1;
                            possibleMovesNumber++;
                        }
                    }
                    // rook
                    else if ((testBoardValue == 2) || (testBoardValue == 3) || (testBoardValue == 8)) {
                        // up
                        for (int i = 1; i <= m; i++) {
                            // Codes 2, 3 and 8 all slide along rows and columns using the same
                            // four rays. In this ray toward smaller y, i runs up to m, so m - i
                            // never drops below 0.
                            if (checkboard[n][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n][m - i] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                // Stops the ray right after the captured square, as in the bishop
                                // rays.
                                i = 100;
                            }
                            else if (checkboard[n][m - i] > 0) {
                                i = 100;
                            }
                        }
                        // down
                        for (int i = 1; i <= (7 - m); i++) {
                            // Ray toward larger y, bounded by 7 - m. Example: a piece at (0,5)
                            // visits (0,6) and (0,7).
                            if (checkboard[n][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n][m + i] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n][m + i] > 0) {
                                i = 100;
                            }
                        }
                        // left
                        for (int i = 1; i <= n; i++) {
                            // Ray toward smaller x, bounded by n, so n - i stays at least 0.
                            if (checkboard[n - i][m] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n - i][m] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n - i][m] > 0) {
                                i = 100;
                            }
                        }
                        // right
                        for (int i = 1; i <= (7 - n); i++) {
                            // Ray toward larger x, bounded by 7 - n. Example: a piece at (6,0)
                            // checks only (7,0).
                            if (checkboard[n + i][m] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n + i][m] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n + i][m] > 0) {
                                i = 100;
                            }
                        }
                    }
                    // queen
                    else if (testBoardValue == 6) {
                        // up
                        for (int i = 1; i <= m; i++) {
                            // The queen runs the four straight rays of code 2 and then the four
                            // diagonal rays of code 4, with the same listing and stopping rules in
                            // each ray.
                            if (checkboard[n][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n][m - i] <0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n][m - i] > 0) {
                                i = 100;
                            }
                        }
                        // down
                        for (int i = 1; i <= (7 - m); i++) {
                            if (checkboard[n][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n][m + i] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n][m + i] > 0) {
                                i = 100;
                            }
                        }
                        // left
                        for (int i = 1; i <=n; i++) {
                            if (checkboard[n - i][m] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                                }
                            else if (checkboard[n - i][m] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                                i =100;
                            }
                            else if (checkboard[n - i][m] > 0) {
                                i = 100;
                            }
                        }
                        // Ray toward larger x, bounded by 7 - n. It lists empty squares, captures
                        // a black piece and stops, or stops before a white one.
                        for (int i = 1; i <= (7 - n); i++) {
                             if (checkboard[n + i][m] == 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n + i;
                            possibleMoves[possibleMovesNumber][4] = m;
                            possibleMovesNumber++;
                             }
                             else if (checkboard[n + i][m] < 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n + i;
                            possibleMoves[possibleMovesNumber][4] = m;
                            possibleMovesNumber++;
                            i = 100;
                             }
                             else if (checkboard[n + i][m] > 0) {
                                 i = 100;
                             }
                        }
                        // diagonals
                        // top left
                        for (int i = 1; (i <= n) && (i <= m); i++) {
                            // The four diagonal rays of the queen follow, each with the same
                            // bounds as the bishop's matching ray.
                            if (checkboard[n - i][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n - i][m - i] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n - i][m - i] > 0) {
                                i = 100;
                            }
                        }
                        // top right
                        for (int i = 1; (i <= (7 - n)) && (i <= m); i++) {
                            if (checkboard[n + i][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n + i][m - i] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n + i][m - i] > 0) {
                                i = 100;
                            }
                        }
                        // bottom left
                        for (int i = 1; (i <= n) && (i <= (7 - m)); i++) {
                            if (checkboard[n - i][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n - i][m + i] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n - i][m + i] > 0) {
                                i = 100;
                            }
                        }
                        // bottom right
                        for (int i = 1; (i <= (7 - n)) && (i <= (7 - m)); i++) {
                            if (checkboard[n + i][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n + i][m + i] < 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n + i][m + i] > 0) {
                                i = 100;
                            }
                        }
                    }
                    // king
                    else if (testBoardValue == 7) {
                        // up
                        if (m > 0) {
                            // Each of the eight neighbouring squares is listed if it is on the
                            // board and holds no white piece (code <= 0). Whether the destination
                            // is attacked is not checked here: the scoring loop handles it by
                            // testing the king's new square.
                            if (checkboard[n][m - 1] <= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m - 1;
                                possibleMovesNumber++;
                            }
                        }
                        // down
                         if (m < 7) {
                            if (checkboard[n][m + 1] <= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m + 1;
                                possibleMovesNumber++;
                            }
                        }
                        // left
                         if (n > 0) {
                            if (checkboard[n - 1][m] <= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - 1;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                            }
                        }
                        // right
                         if (n < 7) {
                            if (checkboard[n + 1][m] <= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + 1;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                            }
                        }
                        // top left
                        if (n > 0 && m > 0) {
                            // Each diagonal neighbour needs both coordinates in range. Example: a
                            // king at (0,7) gets no diagonal step toward smaller x, and only (1,6)
                            // is left among its diagonals.
                            if (checkboard[n - 1][m - 1] <= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - 1;
                                possibleMoves[possibleMovesNumber][4] = m - 1;
                                possibleMovesNumber++;
                            }
                        }
                        // top right
                        if (n < 7 && m > 0) {
                            if (checkboard[n + 1][m - 1] <= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + 1;
                                possibleMoves[possibleMovesNumber][4] = m - 1;
                                possibleMovesNumber++;
                            }
                        }
                        // bottom left
                        if (n > 0 && m < 7) {
                            if (checkboard[n - 1][m + 1] <= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - 1;
                                possibleMoves[possibleMovesNumber][4] = m + 1;
                                possibleMovesNumber++;
                            }
                        }
                        // bottom right
                         if (n < 7 && m < 7) {
                            if (checkboard[n + 1][m + 1] <= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + 1;
                                possibleMoves[possibleMovesNumber][4] = m + 1;
                                possibleMovesNumber++;
                            }
                        }
                    }
                }
                // black pieces
                else if (!whiteTurn) {
                    // pawn
                    if (testBoardValue == -1) {
                        // Black pawns advance toward larger y, so captures look at m + 1 and need
                        // m != 7. The target must hold a white piece, meaning a positive code.
                        if (n != 0 && m != 7) {
                            // move diagonal, offensive only
                            if (checkboard[n - 1][m + 1] > 0) {
                                // Example: a black pawn at (3,2) with a white piece at (2,3) adds
                                // the row -1, 3, 2, 2, 3.
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - 1;
                                possibleMoves[possibleMovesNumber][4] = m + 1;
                                possibleMovesNumber++;
                            }
                            // en passant
                            if (Main.allowEnPassant && m == 4 && checkboard[n - 1][m] == 1 && Main.enPassantLeft) {
                                // Black en passant needs the pawn on y 4 with a white pawn (1)
                                // directly beside it, and reads the same Main.enPassantLeft flag
                                // as white. Example: a pawn at (3,4) beside a white pawn at (2,4)
                                // gets a flagged move to (2,5).
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - 1;
                                possibleMoves[possibleMovesNumber][4] = m + 1;
                                possibleMoves[possibleMovesNumber][5] = 1;
                                possibleMovesNumber++;
                            }
                        }
                        if (n != 7 && m != 7) {
                            // move diagonal, offensive only
                            if (checkboard[n + 1][m + 1] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + 1;
                                possibleMoves[possibleMovesNumber][4] = m + 1;
                                possibleMovesNumber++;
                            }
                            // en passant
                            if (Main.allowEnPassant && m == 4 && checkboard[n + 1][m] == 1 && Main.enPassantRight) {
                                // Right-hand en passant for black, gated by Main.enPassantRight.
                                // Example: a pawn at (3,4) beside a white pawn at (4,4) gets a
                                // flagged move to (4,5).
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + 1;
                                possibleMoves[possibleMovesNumber][4] = m + 1;
                                possibleMoves[possibleMovesNumber][5] = 1;
                                possibleMovesNumber++;
                            }
                        }
                        // A forward step toward larger y is listed only onto an empty square. It
                        // needs m != 7 so that m + 1 stays on the board.
                        if (m != 7) {
                            if (checkboard[n][m + 1] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m + 1;
                                possibleMovesNumber++;
                            }
                            // The two-square advance is allowed only from y 1, with (n,2) and
                            // (n,3) both empty. Because m is 1, m + 2 is 3 and the index is valid.
                            if (checkboard[n][m + 1] == 0 && m == 1) {
                                if (checkboard[n][m + 2] == 0) {
                                    possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                    possibleMoves[possibleMovesNumber][1] = n;
                                    possibleMoves[possibleMovesNumber][2] = m;
                                    possibleMoves[possibleMovesNumber][3] = n;
                                    possibleMoves[possibleMovesNumber][4] = m + 2;
                                    possibleMovesNumber++;
                                }
                            }
                        }
                    }
                    // bishop
                    else if (testBoardValue == -4) {
                        // top left
                        for (int i = 1; (i <= n) && (i <= m); i++) {
                            // The same rays as the white bishop with the colour tests swapped: a
                            // positive square is listed as a capture and ends the ray, and a
                            // negative square ends it unlisted.
                            if (checkboard[n - i][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n - i][m - i] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n - i][m - i] < 0) {
                                i = 100;
                            }
                        }
                        // top right
                        for (int i = 1;(i <= (7 - n)) && (i <= m); i++) {
                            if (checkboard[n + i][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n + i][m - i] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n + i][m - i] < 0) {
                                i = 100;
                            }
                        }
                        // bottom left
                        for (int i = 1; (i <= n) && (i <= (7 - m)); i++) {
                            if (checkboard[n - i][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n - i][m + i] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n - i][m + i] < 0) {
                                i = 100;
                            }
                        }
                        // bottom right
                        for (int i = 1; (i <= (7 - n)) && (i <= (7 - m)); i++) {
                            if (checkboard[n + i][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n + i][m + i] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n + i][m + i] < 0) {
                                i = 100;
                            }
                        }
                    }
                    // knight
                    else if (testBoardValue == -5) {
                        // Black knight jumps use the same eight offsets and bounds as white, but a
                        // target must be empty or white (code >= 0).
                        if (n > 0 && m > 1 && checkboard[n - 1][m - 2] >= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n - 1;
                            possibleMoves[possibleMovesNumber][4] = m - 2;
                            possibleMovesNumber++;
                        }
                        if (n < 7 && m > 1 && checkboard[n + 1][m - 2] >= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n + 1;
                            possibleMoves[possibleMovesNumber][4] = m - 2;
                            possibleMovesNumber++;
                        }
                        if (n > 0 && m < 6 && checkboard[n - 1][m + 2] >= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n - 1;
                            possibleMoves[possibleMovesNumber][4] = m + 2;
                            possibleMovesNumber++;
                        }
                        if (n < 7 && m < 6 && checkboard[n + 1][m + 2] >= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n + 1;
                            possibleMoves[possibleMovesNumber][4] = m + 2;
                            possibleMovesNumber++;
                        }
                        if (n > 1 && m > 0 && checkboard[n - 2][m - 1] >= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n - 2;
                            possibleMoves[possibleMovesNumber][4] = m - 1;
                            possibleMovesNumber++;
                        }
                        if (n > 1 && m < 7 && checkboard[n - 2][m + 1] >= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n - 2;
                            possibleMoves[possibleMovesNumber][4] = m + 1;
                            possibleMovesNumber++;
                        }
                        if (n < 6 && m > 0 && checkboard[n + 2][m - 1] >= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n + 2;
                            possibleMoves[possibleMovesNumber][4] = m - 1;
                            possibleMovesNumber++;
                        }
                        if (n < 6 && m < 7 && checkboard[n + 2][m + 1] >= 0) {
                            possibleMoves[possibleMovesNumber][0] = testBoardValue;
                            possibleMoves[possibleMovesNumber][1] = n;
                            possibleMoves[possibleMovesNumber][2] = m;
                            possibleMoves[possibleMovesNumber][3] = n + 2;
                            possibleMoves[possibleMovesNumber][4] = m + 1;
                            possibleMovesNumber++;
                        }
                    }
                    // rook
                    else if ((testBoardValue == -2) || (testBoardValue == -3) || (testBoardValue == -8)) {
                        // up
                        for (int i = 1; i <= m; i++) {
                            // Codes -2, -3 and -8 share these four straight rays, which capture
                            // positive squares and stop before negative ones.
                            if (checkboard[n][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n][m - i] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n][m - i] < 0) {
                                i = 100;
                            }
                        }
                        // down
                        for (int i = 1; i <= (7 - m); i++) {
                            if (checkboard[n][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n][m + i] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n][m + i] < 0) {
                                i = 100;
                            }
                        }
                        // left
                        for (int i = 1; i <= n; i++) {
                            if (checkboard[n - i][m] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n - i][m] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n - i][m] < 0) {
                                i = 100;
                            }
                        }
                        // right
                        for (int i = 1; i <= (7 - n); i++) {
                            if (checkboard[n + i][m] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n + i][m] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n + i][m] < 0) {
                                i = 100;
                            }
                        }
                    }
                    // queen
                    else if (testBoardValue == -6) {
                        // up
                        for (int i = 1; i <= m; i++) {
                            // The black queen runs the straight rays and then the diagonal rays,
                            // with the colour tests reversed from the white queen.
                            if (checkboard[n][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n][m - i] >0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n][m - i] < 0) {
                                i = 100;
                            }
                        }
                        // down
                        for (int i = 1; i <= (7 - m); i++) {
                            if (checkboard[n][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n][m + i] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n][m + i] < 0) {
                                i = 100;
                            }
                        }
                        // left
                        for (int i = 1; i <=n; i++) {
                            if (checkboard[n - i][m] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n - i][m] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                                i =100;
                            }
                            else if (checkboard[n - i][m] < 0) {
                                i = 100;
                            }
                        }
                        // Ray toward larger x, bounded by 7 - n. It follows the same capture and
                        // stop rules as the other black rays.
                        for (int i = 1; i <= (7 - n); i++) {
                            if (checkboard[n + i][m] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n + i][m] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n + i][m] < 0) {
                                i = 100;
                            }
                        }
                        // diagonals
                        // top left
                        for (int i = 1; (i <= n) && (i <= m); i++) {
                            if (checkboard[n - i][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n - i][m - i] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n - i][m - i] < 0) {
                                i = 100;
                            }
                        }
                        // top right
                        for (int i = 1; (i <= (7 - n)) && (i <= m); i++) {
                            if (checkboard[n + i][m - i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n + i][m - i] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m - i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n + i][m - i] < 0) {
                                i = 100;
                            }
                        }
                        // bottom left
                        for (int i = 1; (i <= n) && (i <= (7 - m)); i++) {
                            if (checkboard[n - i][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n - i][m + i] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n - i][m + i] < 0) {
                                i = 100;
                            }
                        }
                        // bottom right
                        for (int i = 1; (i <= (7 - n)) && (i <= (7 - m)); i++) {
                            if (checkboard[n + i][m + i] == 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                            }
                            else if (checkboard[n + i][m + i] > 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + i;
                                possibleMoves[possibleMovesNumber][4] = m + i;
                                possibleMovesNumber++;
                                i = 100;
                            }
                            else if (checkboard[n + i][m + i] < 0) {
                                i = 100;
                            }
                        }
                    }
                    // king
                    else if (testBoardValue == -7) {
                        // up
                        if (m > 0) {
                            // The eight neighbours of the black king are listed if they are on the
                            // board and not black (code >= 0). As with white, safety is left to
                            // the simulation step.
                            if (checkboard[n][m - 1] >= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m - 1;
                                possibleMovesNumber++;
                            }
                        }
                        // down
                        if (m < 7) {
                            if (checkboard[n][m + 1] >= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n;
                                possibleMoves[possibleMovesNumber][4] = m + 1;
                                possibleMovesNumber++;
                            }
                        }
                        // left
                        if (n > 0) {
                            if (checkboard[n - 1][m] >= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - 1;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                            }
                        }
                        // right
                        if (n < 7) {
                            if (checkboard[n + 1][m] >= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + 1;
                                possibleMoves[possibleMovesNumber][4] = m;
                                possibleMovesNumber++;
                            }
                        }
                        // top left
                        if (n > 0 && m > 0) {
                            if (checkboard[n - 1][m - 1] >= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - 1;
                                possibleMoves[possibleMovesNumber][4] = m - 1;
                                possibleMovesNumber++;
                            }
                        }
                        // top right
                        if (n < 7 && m > 0) {
                            if (checkboard[n + 1][m - 1] >= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + 1;
                                possibleMoves[possibleMovesNumber][4] = m - 1;
                                possibleMovesNumber++;
                            }
                        }
                        // bottom left
                        if (n > 0 && m < 7) {
                            if (checkboard[n - 1][m + 1] >= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n - 1;
                                possibleMoves[possibleMovesNumber][4] = m + 1;
                                possibleMovesNumber++;
                            }
                        }
                        // bottom right
                        if (n < 7 && m < 7) {
                            if (checkboard[n + 1][m + 1] >= 0) {
                                possibleMoves[possibleMovesNumber][0] = testBoardValue;
                                possibleMoves[possibleMovesNumber][1] = n;
                                possibleMoves[possibleMovesNumber][2] = m;
                                possibleMoves[possibleMovesNumber][3] = n + 1;
                                possibleMoves[possibleMovesNumber][4] = m + 1;
                                possibleMovesNumber++;
                            }
                        }
                    }
                }
            }
        }

        // the board and the king in danger ///////////////////////

        for (int i = 0; i < 8; i++) {
            // Restores checkboard from Main.board before the position is tested and moves are
            // played, so the first check and the first simulated move both start from the live
            // position.
            checkboard[i] = Main.board[i].clone();
        }

        // check records whether the square is unsafe before any move. The final tally uses it to
        // tell 1 from 2. squareSafe gets the same whiteTurn and true arguments here as in every
        // simulated test below.
        if (PKID.squareSafe(squareX, squareY, whiteTurn, true)) {
            check = false;
        }
        else if (!PKID.squareSafe(squareX, squareY, whiteTurn, true)) {
            check = true;
        }

        // Walks the first 900 rows. Filled rows come first and each one is simulated. Unused rows
        // skip the simulation but still reach the tally at the bottom, where their -1000 mark adds
        // nothing.
        for (int i = 0; i < 900; i++) {
            // A first cell of -1000 marks a row that generation never filled.
            if (possibleMoves[i][0] != -1000) {

                // The row is copied into fields so the board update, the en passant step and the
                // safety test all read one set of coordinates.
                pieceValue = possibleMoves[i][0];
                originalX = possibleMoves[i][1];
                originalY = possibleMoves[i][2];
                newX = possibleMoves[i][3];
                newY = possibleMoves[i][4];

                // Writing the piece onto the destination overwrites any captured piece there.
                // Clearing the origin afterward gives the position after the move.
                checkboard[newX][newY] = pieceValue;
                checkboard[originalX][originalY] = 0;

                // en passant
                if (possibleMoves[i][5] == 1 && pieceValue == 1) {
                    // White en passant: the captured black pawn sits one row below the
                    // destination, on the mover's original y. Example: the move (4,3) to (3,2)
                    // clears (3,3). Without this step, the passed pawn would stay on the board
                    // during the test.
                    checkboard[newX][newY + 1] = 0;
                }
                else if (possibleMoves[i][5] == 1 && pieceValue == -1) {
                    // Black en passant: the captured white pawn sits one row above the
                    // destination. Example: the move (3,4) to (2,5) clears (2,4).
                    checkboard[newX][newY - 1] = 0;
                }

                // By default, the caller's square is tested after the move, because any non-king
                // move leaves that square where it was.
                tempSquareX = squareX;
                tempSquareY = squareY;
                // When the king itself moves, the square of interest moves with it, so the
                // destination is tested instead. Otherwise a king stepping away from an attack
                // would still be judged at its old, now empty square.
                if (pieceValue == 7 || pieceValue == -7) {
                    tempSquareX = newX;
                    tempSquareY = newY;
                }

                // 0 is stored when squareSafe returns true and 1 otherwise. The else branch calls
                // it again on the same board, so both calls see the simulated position.
                if (PKID.squareSafe(tempSquareX, tempSquareY, whiteTurn, true)) {
                    // move is safe
                    moveDanger[moveDangerCount] = 0;
                    moveDangerCount++;
                }
                else if (!PKID.squareSafe(tempSquareX, tempSquareY, whiteTurn, true)) {
                    // move is dangerous
                    moveDanger[moveDangerCount] = 1;
                    moveDangerCount++;
                }

                for (int j = 0; j < 8; j++) {
                    // Restores checkboard from Main.board so the next row is simulated on the
                    // original position. Without this step, each move would be played on top of
                    // the ones before it.
                    checkboard[j] = Main.board[j].clone();
                }
            }
            // moveDanger[i] is this row's mark, because moveDangerCount tracked i. A safe move
            // keeps the result at 0.
            if (moveDanger[i] == 0) {
                isCheckmate = 0;
            } else if (moveDanger[i] == 1) {
                // Counts a move after which squareSafe returned false.
                dangerMoveNumber++;
            }
            // Only simulated rows hold 0 or 1, so moveNumber ends equal to the number of generated
            // moves.
            if (moveDanger[i] == 1 || moveDanger[i] == 0) {
                moveNumber++;
            }
        }

        // Every move marked dangerous, with the square already unsafe, gives 1. Example: 12 moves
        // generated, all 12 marked 1, and check true gives 1.
        if (dangerMoveNumber == moveNumber && check) {
            isCheckmate = 1;
        }
        else if (dangerMoveNumber == moveNumber && !check) {
            // Every move marked dangerous, with the square safe at the start, gives 2. If even one
            // move was marked 0, dangerMoveNumber is smaller than moveNumber and the result stays
            // 0.
            isCheckmate = 2;
        }

        // The value also remains in the isCheckmate field until the next call overwrites it.
        return isCheckmate;
    }

    /**
     * Resets all per-call state: every cell of possibleMoves and moveDanger is set to -1000, and
     * the counters and the check flag are cleared. checkCheckmate calls this first, and the
     * scoring loop relies on the -1000 marker to tell unused rows from real moves.
     */
    public void clearPossibleMoves() {
        for (int i = 0; i < 1000; i++) {
            // -1000 is neither 0 nor 1, so slots that are never simulated add nothing to either
            // count.
            moveDanger[i] = -1000;
            for (int j = 0; j <= 5; j++) {
                // Clearing column 5 matters too. A leftover 1 from an earlier en passant row would
                // otherwise make an ordinary pawn move in that row remove a pawn during
                // simulation.
                possibleMoves[i][j] = -1000;
            }
        }
        // Filling starts again at row 0, so the new list stays contiguous from the top.
        possibleMovesNumber = 0;
        // moveDanger is written from slot 0 again, keeping its index in step with the
        // possibleMoves row index.
        moveDangerCount = 0;
        // checkCheckmate only increments these two counters and never resets them itself, so this
        // is the only place they return to 0.
        dangerMoveNumber = 0;
        moveNumber = 0;
        // checkCheckmate recomputes check before using it. Clearing it here still leaves a known
        // value between calls.
        check = false;
    }
}
