/*
 * Tests whether one square of an 8x8 integer board is reached by any piece of one side. Positive
 * and negative values mark the two sides and 0 marks an empty square. squareSafe copies a board
 * row by row into its own field and visits every square. For each piece of the attacking sign, it
 * appends the coordinates that piece can reach to the parallel dangerX/dangerY lists, then
 * searches those lists for the tested square. squareSafe calls clearDanger first because the final
 * search reads all 1000 slots, not just the filled prefix, and relies on the -1000 filler never
 * matching a board coordinate.
 */
package com.jallavik;

/**
 * Keeps the board copy, the danger lists and the result in instance fields between calls. Each
 * squareSafe call overwrites what the previous one left there, so two calls interleaved on one
 * instance would overwrite each other's working data.
 */
public class PutKingInDanger 
{
	/**
	 * Working copy of the board being tested, indexed [n][m]. squareSafe replaces every row of it
	 * on each call, so its contents describe the board of the most recent call only.
	 */
	int[][] board=new int[8][8]; 
	
	/**
	 * Value at the square the scan is visiting right now: positive or negative for the two sides,
	 * 0 for empty. It is overwritten for every one of the 64 squares.
	 */
	int testBoardValue;
	/**
	 * First-index coordinate of each square found reachable, paired slot by slot with dangerY. The
	 * capacity is fixed at 1000; a scan that records more entries than that throws
	 * ArrayIndexOutOfBoundsException on the next write.
	 */
	int[] dangerX=new int[1000];
	/**
	 * Second-index partner of dangerX. The same slot in both arrays forms one (n, m) pair, so
	 * every write sets both arrays at index dangerFilled before the count moves on.
	 */
	int[] dangerY=new int[1000];
	/**
	 * Number of filled slots and the index of the next write. It returns to 0 only through
	 * clearDanger. The same square can be appended several times when several pieces reach it, so
	 * this counts entries rather than distinct squares.
	 */
	int dangerFilled=0;
	
	/**
	 * Chooses which sign attacks: false scans the positive values 1 to 8, true scans the negative
	 * values -1 to -8.
	 */
	boolean whiteTurn;
	/**
	 * Result of the latest squareSafe call; it stays readable after the call returns.
	 */
	boolean isSafe;
	
	/**
	 * Returns false when some piece of the attacking sign can reach (squareX, squareY) in one move
	 * on the copied board, and true otherwise. With isWhite false the attackers are positive
	 * values; with isWhite true they are negative values. checkingMate picks the source: false
	 * copies Main.board, true copies CheckCheckmate.checkboard. squareX is compared with the first
	 * board index and squareY with the second. Coordinates outside 0 to 7 are never recorded and
	 * come back true, except (-1000, -1000), which matches the filler in unused slots.
	 */
	public boolean squareSafe(int squareX,int squareY, boolean isWhite, boolean checkingMate)
	 {
		// Reset to true first because the final search can only set it to false. Without this
		// reset, a false from an earlier call would carry over.
		isSafe=true;
		// Must run before the scan. The final search reads every slot, so entries left by an
		// earlier call with a different board or side would otherwise count as attacks now.
		clearDanger();
		
		// Stored in a field that the scan below branches on.
		whiteTurn=isWhite;
		
		// The two branches differ only in which board is copied. Because checkingMate is a
		// boolean, exactly one of them runs.
		if(checkingMate==false)
		{
		// Each row is replaced by a clone of the source row. This object's board therefore never
		// shares a row array with Main.board, and the source board is unaffected by anything
		// written to the copy.
		for(int i=0;i<8;i++)
		{
			//makes a clone of each board row, saves it to the local 2D array
		board[i]=Main.board[i].clone();
		}
		}
		else if(checkingMate==true)
		{
			// Same row-by-row copy, taken from CheckCheckmate.checkboard instead, so a square can
			// be tested against that board's position rather than the one in Main.board.
			for(int i=0;i<8;i++)
			{
				//makes a clone of each board row, saves it to the local 2D array
			board[i]=CheckCheckmate.checkboard[i].clone();
			}
		}
		
		//collect every square the opposing side attacks, then test if (squareX, squareY) is among them
		//returns true if the square is safe, otherwise false
		
		for(int n=0;n<=7;n++)
		{
		    // n is the first index and m the second. The direction comments below treat n as
		    // left/right and m as up/down, with m-1 meaning up. Every square is visited, including
		    // empty ones and ones holding the defending side; only a value of the attacking sign
		    // matches a branch below.
		    for(int m=0;m<=7;m++)
		    {
		        // puts the current value in array square into test
		        testBoardValue=board[n][m];
		        //test what piece is selected
		        if(whiteTurn==false)
		        {
		        // Value 1 reaches only its two diagonal squares toward smaller m; the square
		        // straight ahead is never recorded. A diagonal square is recorded when it is empty
		        // or holds a negative value, and skipped when it holds a positive one.
		        if(testBoardValue==1)
		        {
		            //Skips if square is off the board or holds an ally
		            if((n==0)||(m==0)||(board[n-1][m-1]>0))
		            { /*do nothing*/ }
		            else
		            {
		                // For example, at n=3, m=6 this records (2, 5). The n==0 or m==0 test is
		                // evaluated before the board read, and the short-circuit || means
		                // board[n-1][m-1] is never read with an index of -1.
		                dangerX[dangerFilled]=(n-1);
		                dangerY[dangerFilled]=(m-1);
		                dangerFilled++;	
		            }
		            
		            // Mirror guard on the right: n==7 keeps n+1 from reaching 8. At n=7, m=6 only
		            // the left diagonal (6, 5) is recorded, by the block above.
		            if((n==7)||(m==0)||(board[n+1][m-1]>0))
		            { /*do nothing*/ }
		            else
		            {
		                dangerX[dangerFilled]=(n+1);
		                dangerY[dangerFilled]=(m-1);
		                dangerFilled++;	
		            }
		            
		        } else if(testBoardValue==4)
		        {
		            // diagonal moves, checks each square as it goes until hit an ally or enemy
		                
		            //check up and to left
		            for(int i=1;(i<=n)&&(i<=m);i++)
		            {
		                // The bounds i<=n and i<=m keep n-i and m-i at 0 or above. From (3, 5) the
		                // ray can visit at most (2, 4), (1, 3) and (0, 2).
		                if(board[n-i][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m-i]<0)
		                {
		                    // An opposing piece is itself recorded as reachable, and then the ray
		                    // ends. A square lying behind that piece along this ray is never
		                    // recorded.
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                    // Setting i to 100 ends the loop: the next i++ gives 101, which fails
		                    // every bound here, since none exceeds 7.
		                    i=100;
		                }
		                else if(board[n-i][m-i]>0)
		                {
		                    // An own-side piece blocks the ray without being recorded, so squares
		                    // held by the attacking side never enter the lists from a ray.
		                    i=100;
		                }
		            }
		            
		            //check up and to right
		            for(int i=1;(i<=(7-n))&&(i<=m);i++)
		            {
		                // Here n+i must stay at or below 7, so the bound is 7-n. From (5, 4) the
		                // ray reaches (6, 3) and (7, 2) and then stops at the board edge.
		                if(board[n+i][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m-i]<0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;
		                    i=100;
		                }
		                else if(board[n+i][m-i]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down and to left
		            for(int i=1;(i<=n)&&(i<=(7-m));i++)
		            {
		                // From (2, 5) the bound is min(n, 7-m) = 2, so (1, 6) and (0, 7) are the
		                // farthest squares checked.
		                if(board[n-i][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m+i]<0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n-i][m+i]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down and to Right
		            for(int i=1;(i<=(7-n))&&(i<=(7-m));i++)
		            {
		                // Both indices grow here, so the bound is min(7-n, 7-m). A piece with n=7
		                // or m=7 skips this ray entirely.
		                if(board[n+i][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m+i]<0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n+i][m+i]>0)
		                {
		                    i=100;
		                }
		            }
		            
		        } else if(testBoardValue==5)
		        {
		            //Knight
		            if((n>0)&&(m>1)&&(board[n-1][m-2]<=0))
		            {
		                // Each of the eight jumps has its own guard. The bounds tests come before
		                // the board read, so the short-circuit && keeps the index in range.
		                // Targets of 0 or less, empty or opposing, are recorded, which is why this
		                // test is <= 0.
		                dangerX[dangerFilled]=(n-1);
		                dangerY[dangerFilled]=(m-2);
		                dangerFilled++;	
		            }
		            
		            // (n+1, m-2) needs n below 7 and m above 1. From (6, 1) this jump is skipped
		            // because m-2 would be -1.
		            if((n<7)&&(m>1)&&(board[n+1][m-2]<=0))
		            {
		                dangerX[dangerFilled]=(n+1);
		                dangerY[dangerFilled]=(m-2);
		                dangerFilled++;	
		            }
		            
		            // m<6 keeps m+2 at 7 or less. From (0, 5) this jump is skipped because n-1
		            // would be -1.
		            if((n>0)&&(m<6)&&(board[n-1][m+2]<=0))
		            {
		                dangerX[dangerFilled]=(n-1);
		                dangerY[dangerFilled]=(m+2);
		                dangerFilled++;	
		            }
		            if((n<7)&&(m<6)&&(board[n+1][m+2]<=0))
		            {
		                dangerX[dangerFilled]=(n+1);
		                dangerY[dangerFilled]=(m+2);
		                dangerFilled++;	
		            }
		            // The remaining four jumps move two along n and one along m, so their guards
		            // test n>1 or n<6 instead of the m limits.
		            if((n>1)&&(m>0)&&(board[n-2][m-1]<=0))
		            {
		                dangerX[dangerFilled]=(n-2);
		                dangerY[dangerFilled]=(m-1);
		                dangerFilled++;	
		            }
		            if((n>1)&&(m<7)&&(board[n-2][m+1]<=0))
		            {
		                dangerX[dangerFilled]=(n-2);
		                dangerY[dangerFilled]=(m+1);
		                dangerFilled++;	
		            }
		            if((n<6)&&(m>0)&&(board[n+2][m-1]<=0))
		            {
		                dangerX[dangerFilled]=(n+2);
		                dangerY[dangerFilled]=(m-1);
		                dangerFilled++;	
		            }
		            // From a corner such as (0, 0), only (1, 2) and (2, 1) pass their guards, so
		            // that position adds two entries.
		            if((n<6)&&(m<7)&&(board[n+2][m+1]<=0))
		            {
		                dangerX[dangerFilled]=(n+2);
		                dangerY[dangerFilled]=(m+1);
		                dangerFilled++;	
		            }
		        } else if((testBoardValue==2)||(testBoardValue==3)||(testBoardValue==8))
		        {
		            //pieces No.2, 3 and 8 move in straight lines
		            
		            //check up
		            for(int i=1;i<=m;i++)
		            {
		                // Each straight ray follows the same three-way rule as the diagonals:
		                // record an empty square and continue, record an opposing piece and stop,
		                // stop without recording at an own-side piece. Going up, i<=m keeps m-i at
		                // 0 or more.
		                if(board[n][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n][m-i]<0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n][m-i]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down
		            for(int i=1;i<=(7-m);i++)
		            {
		                // Down raises m, so the bound is 7-m. A piece with m=7 skips this ray.
		                if(board[n][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n][m+i]<0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;
		                    i=100;
		                }
		                else if(board[n][m+i]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check left
		            for(int i=1;i<=n;i++)
		            {
		                // Left lowers n. For example, from (3, 4) with an own-side piece at (1,
		                // 4), this records only (2, 4).
		                if(board[n-i][m]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m]<0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n-i][m]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check Right
		            for(int i=1;i<=(7-n);i++)
		            {
		                // Right raises n up to 7. From (4, 2) with an opposing piece at (6, 2),
		                // this records (5, 2) and (6, 2) and then stops.
		                if(board[n+i][m]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m]<0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n+i][m]>0)
		                {
		                    i=100;
		                }
		            }
		            
		        } else if(testBoardValue==6)
		        {
		            //Queen
		            
		            for(int i=1;i<=m;i++)
		            {
		                // Value 6 combines the four straight rays of values 2, 3 and 8 with the
		                // four diagonal rays of value 4, each kept as its own copy of that code. A
		                // change to a ray rule has to be repeated in every copy, including the
		                // mirrored negative-value branch. This first ray goes up.
		                if(board[n][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n][m-i]<0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n][m-i]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down
		            for(int i=1;i<=(7-m);i++)
		            {
		                if(board[n][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n][m+i]<0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;
		                    i=100;
		                }
		                else if(board[n][m+i]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check left
		            for(int i=1;i<=n;i++)
		            {
		                if(board[n-i][m]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m]<0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n-i][m]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check Right
		            for(int i=1;i<=(7-n);i++)
		            {
		                if(board[n+i][m]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m]<0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n+i][m]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //diagonal moves, checks each square as it goes until hit an ally or enemy
		            
		            //check up and to left
		            for(int i=1;(i<=n)&&(i<=m);i++)
		            {
		                // The diagonal half begins here. Each ray is independent, so a block on a
		                // straight ray does not shorten any diagonal one.
		                if(board[n-i][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m-i]<0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n-i][m-i]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check up and to right
		            for(int i=1;(i<=(7-n))&&(i<=m);i++)
		            {
		                if(board[n+i][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m-i]<0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n+i][m-i]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down and to left
		            for(int i=1;(i<=n)&&(i<=(7-m));i++)
		            {
		                if(board[n-i][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m+i]<0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n-i][m+i]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down and to Right
		            for(int i=1;(i<=(7-n))&&(i<=(7-m));i++)
		            {
		                if(board[n+i][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m+i]<0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n+i][m+i]>0)
		                {
		                    i=100;
		                }
		            }
		            
		            
		            
		        } else if(testBoardValue==7)
		        {
		            //King    
		            //up
		            if(m>0)
		            {
		                // Value 7 reaches only the eight adjacent squares, each guarded by its own
		                // edge test. Its two inner branches both record, so together they mean
		                // "not an own-side piece", the same test the knight writes as <= 0.
		                if(board[n][m-1]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		                else if(board[n][m-1]<0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		            }
		            
		            //down
		            if(m<7)
		            {
		                // m<7 keeps m+1 on the board. A neighbour holding a positive value is left
		                // out.
		                if(board[n][m+1]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		                else if(board[n][m+1]<0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		            }
		            
		            //left
		            if(n>0)
		            {
		                if(board[n-1][m]==0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n-1][m]<0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		            }
		            
		            //Right
		            if(n<7)
		            {
		                if(board[n+1][m]==0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n+1][m]<0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		            }
		            
		            //upleft
		            if((n>0)&&(m>0))
		            {
		                // Diagonal steps need both edge tests to pass. At (0, 7), the upright step
		                // to (1, 6) is the only diagonal step that passes.
		                if(board[n-1][m-1]==0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		                else if(board[n-1][m-1]<0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		            }
		            
		            //upright
		            if((n<7)&&(m>0))
		            {
		                if(board[n+1][m-1]==0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		                else if(board[n+1][m-1]<0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		            }
		            
		            //downleft
		            if((n>0)&&(m<7))
		            {
		                if(board[n-1][m+1]==0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		                else if(board[n-1][m+1]<0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		            }
		            //downright
		            if((n<7)&&(m<7))
		            {
		                if(board[n+1][m+1]==0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		                else if(board[n+1][m+1]<0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		            }
		        }
		        } else if(whiteTurn==true)
		        {
		        // From here on, the branch mirrors the one above with the signs swapped: negative
		        // values attack, positive targets count as opposing and negative ones as own side.
		        // Value -1 reaches toward larger m, opposite to value 1.
		        if(testBoardValue==-1)
		        {
		            //Skips if square is off the board or holds an ally
		            if((n==0)||(m==7)||(board[n-1][m+1]<0))
		            { /*do nothing*/ }
		            else
		            {
		                // For example, at n=4, m=1 this records (3, 2). The m==7 guard keeps m+1
		                // from reaching 8.
		                dangerX[dangerFilled]=(n-1);
		                dangerY[dangerFilled]=(m+1);
		                dangerFilled++;	
		            }
		            
		            // Skipped only when the target holds a negative value. An empty target is
		            // still recorded, so the square counts as reached even with nothing on it.
		            if((n==7)||(m==7)||(board[n+1][m+1]<0))
		            { /*do nothing*/ }
		            else
		            {
		                dangerX[dangerFilled]=(n+1);
		                dangerY[dangerFilled]=(m+1);
		                dangerFilled++;	
		            }
		            
		        } else if(testBoardValue==-4)
		        {
		            // diagonal moves, checks each square as it goes until hit an ally or enemy
		                
		            //check up and to left
		            for(int i=1;(i<=n)&&(i<=m);i++)
		            {
		                // Same bounds as the value 4 rays, but the tests are flipped: a positive
		                // value is recorded and ends the ray, and a negative value only ends it.
		                if(board[n-i][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m-i]>0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n-i][m-i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check up and to right
		            for(int i=1;(i<=(7-n))&&(i<=m);i++)
		            {
		                // From (2, 2) this ray checks (3, 1) and then (4, 0), where m-i reaches 0.
		                if(board[n+i][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m-i]>0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n+i][m-i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down and to left
		            for(int i=1;(i<=n)&&(i<=(7-m));i++)
		            {
		                if(board[n-i][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m+i]>0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n-i][m+i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down and to Right
		            for(int i=1;(i<=(7-n))&&(i<=(7-m));i++)
		            {
		                if(board[n+i][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m+i]>0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n+i][m+i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		        } else if(testBoardValue==-5)
		        {
		            //Knight
		            if((n>0)&&(m>1)&&(board[n-1][m-2]>=0))
		            {
		                // The knight tests flip to >= 0, so empty and positive-valued targets are
		                // recorded and negative ones skipped. The guards are identical to those in
		                // the value 5 block.
		                dangerX[dangerFilled]=(n-1);
		                dangerY[dangerFilled]=(m-2);
		                dangerFilled++;	
		            }
		            
		            if((n<7)&&(m>1)&&(board[n+1][m-2]>=0))
		            {
		                dangerX[dangerFilled]=(n+1);
		                dangerY[dangerFilled]=(m-2);
		                dangerFilled++;	
		            }
		            
		            if((n>0)&&(m<6)&&(board[n-1][m+2]>=0))
		            {
		                dangerX[dangerFilled]=(n-1);
		                dangerY[dangerFilled]=(m+2);
		                dangerFilled++;	
		            }
		            if((n<7)&&(m<6)&&(board[n+1][m+2]>=0))
		            {
		                dangerX[dangerFilled]=(n+1);
		                dangerY[dangerFilled]=(m+2);
		                dangerFilled++;	
		            }
		            if((n>1)&&(m>0)&&(board[n-2][m-1]>=0))
		            {
		                dangerX[dangerFilled]=(n-2);
		                dangerY[dangerFilled]=(m-1);
		                dangerFilled++;	
		            }
		            if((n>1)&&(m<7)&&(board[n-2][m+1]>=0))
		            {
		                dangerX[dangerFilled]=(n-2);
		                dangerY[dangerFilled]=(m+1);
		                dangerFilled++;	
		            }
		            if((n<6)&&(m>0)&&(board[n+2][m-1]>=0))
		            {
		                dangerX[dangerFilled]=(n+2);
		                dangerY[dangerFilled]=(m-1);
		                dangerFilled++;	
		            }
		            if((n<6)&&(m<7)&&(board[n+2][m+1]>=0))
		            {
		                dangerX[dangerFilled]=(n+2);
		                dangerY[dangerFilled]=(m+1);
		                dangerFilled++;	
		            }
		        } else if((testBoardValue==-2)||(testBoardValue==-3)||(testBoardValue==-8))
		        {
		            //pieces No.-2, -3 and -8 move in straight lines
		            
		            //check up
		            for(int i=1;i<=m;i++)
		            {
		                // Same straight-ray bounds as values 2, 3 and 8, with > 0 as the
		                // record-and-stop case.
		                if(board[n][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n][m-i]>0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n][m-i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down
		            for(int i=1;i<=(7-m);i++)
		            {
		                if(board[n][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n][m+i]>0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;
		                    i=100;
		                }
		                else if(board[n][m+i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check left
		            for(int i=1;i<=n;i++)
		            {
		                if(board[n-i][m]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m]>0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n-i][m]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check Right
		            for(int i=1;i<=(7-n);i++)
		            {
		                if(board[n+i][m]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m]>0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n+i][m]<0)
		                {
		                    i=100;
		                }
		            }
		            
		        } else if(testBoardValue==-6)
		        {
		            //Queen
		            
		            for(int i=1;i<=m;i++)
		            {
		                // Value -6 repeats all eight rays with the flipped sign tests. A lone one
		                // at (3, 3) on an otherwise empty board adds 27 entries: 3+4+3+4 = 14
		                // straight and 3+3+3+4 = 13 diagonal.
		                if(board[n][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n][m-i]>0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n][m-i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down
		            for(int i=1;i<=(7-m);i++)
		            {
		                if(board[n][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n][m+i]>0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;
		                    i=100;
		                }
		                else if(board[n][m+i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check left
		            for(int i=1;i<=n;i++)
		            {
		                if(board[n-i][m]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m]>0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n-i][m]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check Right
		            for(int i=1;i<=(7-n);i++)
		            {
		                if(board[n+i][m]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m]>0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n+i][m]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //diagonal moves, checks each square as it goes until hit an ally or enemy
		            
		            //check up and to left
		            for(int i=1;(i<=n)&&(i<=m);i++)
		            {
		                if(board[n-i][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m-i]>0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n-i][m-i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check up and to right
		            for(int i=1;(i<=(7-n))&&(i<=m);i++)
		            {
		                if(board[n+i][m-i]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m-i]>0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m-i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n+i][m-i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down and to left
		            for(int i=1;(i<=n)&&(i<=(7-m));i++)
		            {
		                if(board[n-i][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n-i][m+i]>0)
		                {
		                    dangerX[dangerFilled]=(n-i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n-i][m+i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            //check down and to Right
		            for(int i=1;(i<=(7-n))&&(i<=(7-m));i++)
		            {
		                if(board[n+i][m+i]==0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                }
		                else if(board[n+i][m+i]>0)
		                {
		                    dangerX[dangerFilled]=(n+i);
		                    dangerY[dangerFilled]=(m+i);
		                    dangerFilled++;	
		                    i=100;
		                }
		                else if(board[n+i][m+i]<0)
		                {
		                    i=100;
		                }
		            }
		            
		            
		            
		        } else if(testBoardValue==-7)
		        {
		            //King    
		            //up
		            if(m>0)
		            {
		                // Value -7 takes the eight single steps, recording an empty or positive
		                // neighbour and skipping a negative one. From (7, 0) only (7, 1), (6, 0)
		                // and (6, 1) pass their edge tests.
		                if(board[n][m-1]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		                else if(board[n][m-1]>0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		            }
		            
		            //down
		            if(m<7)
		            {
		                if(board[n][m+1]==0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		                else if(board[n][m+1]>0)
		                {
		                    dangerX[dangerFilled]=(n);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		            }
		            
		            //left
		            if(n>0)
		            {
		                if(board[n-1][m]==0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n-1][m]>0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		            }
		            
		            //Right
		            if(n<7)
		            {
		                if(board[n+1][m]==0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		                else if(board[n+1][m]>0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m);
		                    dangerFilled++;	
		                }
		            }
		            
		            //upleft
		            if((n>0)&&(m>0))
		            {
		                // Both edge tests apply to each diagonal step, exactly as in the value 7
		                // block.
		                if(board[n-1][m-1]==0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		                else if(board[n-1][m-1]>0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		            }
		            
		            //upright
		            if((n<7)&&(m>0))
		            {
		                if(board[n+1][m-1]==0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		                else if(board[n+1][m-1]>0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m-1);
		                    dangerFilled++;	
		                }
		            }
		            
		            //downleft
		            if((n>0)&&(m<7))
		            {
		                if(board[n-1][m+1]==0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		                else if(board[n-1][m+1]>0)
		                {
		                    dangerX[dangerFilled]=(n-1);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		            }
		            //downright
		            if((n<7)&&(m<7))
		            {
		                if(board[n+1][m+1]==0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		                else if(board[n+1][m+1]>0)
		                {
		                    dangerX[dangerFilled]=(n+1);
		                    dangerY[dangerFilled]=(m+1);
		                    dangerFilled++;	
		                }
		            }
		        }
		    }
		}
		
		
		}
		
		// now that we've found all the dangers, see if the danger array includes the test square
		for(int b=0;b<dangerX.length;b++)
		{
		    // Scans all 1000 slots rather than the first dangerFilled, so correctness depends on
		    // clearDanger having filled the unused slots with -1000. One matching pair is enough,
		    // however many pieces recorded the square.
		    if((squareX==dangerX[b])&&(squareY==dangerY[b]))
		    {
		        isSafe=false;
		        // Pushing b past the length ends the loop at the first match, the same early exit
		        // the rays get from i=100.
		        b=dangerX.length+10;
		    }		
		}
		
		// True only if no recorded pair equals (squareX, squareY).
		return isSafe;
		
		
	 }
	

	 /**
	  * Sets every slot in both lists to -1000 and the count to zero. squareSafe calls it before
	  * each scan, so after a call the lists hold that scan's entries followed by filler.
	  */
	 public void clearDanger()
	 {
	     for(int i=0;i<dangerX.length;i++)
	     {
	         // -1000 lies outside 0 to 7, so an unused slot can never equal a board square being
	         // tested.
	         dangerX[i]=-1000;
	         dangerY[i]=-1000;
	     }
	     // The next recorded square is written at slot 0.
	     dangerFilled=0;
	 }


}
