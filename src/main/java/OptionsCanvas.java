/*
 * Draws and edits seven option rows in a bitmap font, then writes the choices back to the MIDlet's
 * flags and to the Secenekler record. reset copies the flags into optionSelections, which holds
 * one value index per row. paint lazily loads images and draws the rows that fit. keyPressed moves
 * selectedRow and scrollOffset or cycles the value of the current row, and applyOptions pushes the
 * result to the game, saves it and returns to mainMenu. Until reset runs, softKeyCode is 0 and
 * every selection is 0.
 */
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/*******************************************************************************
	Options Screen
*******************************************************************************/
public final class OptionsCanvas extends Canvas
{  
	/**
	 * Shared MIDlet: its flags are read in reset and written in applyOptions.
	 */
	public AssaultTeam3D game; 
    public Display display;    
    private RecordStore settingsStore = null;	
    public int width, height;
    /**
     * Must match the lengths of optionLabels, optionValues and optionValueCounts, and the seven
     * option digits of the settings record.
     */
    private int optionCount = 7;
    private int[] optionValueCounts;
    /**
     * Sized for the widest row, the three-valued row 3.
     */
    private int valueSlots = 3;
    private String[] optionLabels = new String[optionCount];
    private String[][] optionValues;
    private String title;
    private String fontChars;
    private int charWidth, charHeight;
    private int charsPerRow;
    private int rowGap = 2;
    /**
     * Stays within 0..optionCount-1. scrollOffset is the index of the first row drawn.
     */
    private int selectedRow = 0;
    /**
     * Each entry is an index into optionValues for its row. Since it never exceeds 2, it is saved
     * as a single digit.
     */
    public int[] optionSelections = new int[optionCount];
    private int scrollOffset = 0;
    private boolean needsImageLoad = true;
    private boolean leaving;
    private Image backgroundImage, bottomBarImage, weaponImage, fontImage;
    /**
     * Static, so all instances share the value set by the latest detectSoftKeys.
     */
    private static int softKeyCode;
    /**
     * Captured from mainMenu.firstItemOffset at construction and set by the menu when it opens
     * this screen. applyOptions writes it back to both firstItemOffset and itemOffset.
     */
    public int settingsMenuOffset;
    /**
     * showNotify reloads and repaints only while this is false; paint clears it after the first
     * image load.
     */
    public boolean hidden;
    
    public OptionsCanvas(AssaultTeam3D oyun)
    {      
        // Labels are spelled in characters of font1harfleri, because paint looks up every
        // character in that string.
        optionLabels[0] = "MENW MUZ%KA";
	optionLabels [1] = "ZVUKOV%E >FFEKT%" ;
	optionLabels [2] = "VIBRA}IQ" ;
	optionLabels [3] = "SLOXNOST<" ;
	optionLabels [4] = "RAZMER >KRANA" ;
	optionLabels [5] = "OB#EKT%" ;
        optionLabels [6] = "FPS" ;
    
	// Rows with fewer than valueSlots values leave their extra slots null. optionValueCounts keeps
	// cycling away from those slots.
	optionValues = new String[optionCount][valueSlots];
        
	optionValues [0][0] = "DA";
	optionValues [0][1] =  "NET";

	optionValues [1][0] =  "DA"; 
	optionValues [1][1] = "NET" ;
        
	optionValues [2][0] = "DA" ;
	optionValues [2][1] =  "NET" ; 
        
	optionValues [3][0] = "LEGKO" ;
	optionValues [3][1] =  "SREDNIY" ;
	optionValues [3][2] = "TQXELO" ;
        
	optionValues [4][0] = "POLN%Y" ;
	optionValues [4][1] = "POLOVINA" ;

	optionValues[5][0] = "ZAGRUZIT<"; 
	optionValues [5][1] =  "V%GRUZIT<" ;
        
        optionValues [6][0] = "PRQTAT<"; 
	optionValues [6][1] =  "POKAZ%VAT<" ;

        // Per-row number of choices, used as the wrap-around bound in keyPressed.
        optionValueCounts= new int[optionCount] ;
	optionValueCounts [0] = 2 ;
	optionValueCounts [1] =  2 ;
	optionValueCounts [2] =  2 ;
	optionValueCounts [3] =  3 ;
	optionValueCounts [4] =  2 ;
	optionValueCounts [5] =  2 ;  
        optionValueCounts [6] =  2 ;    
        
        this.game   = oyun;                    
        this.settingsMenuOffset = game.mainMenu.firstItemOffset;
        this.title = "NASTROYKI";  
        fontChars = this.game.font1harfleri;
        charWidth = this.game.font1genisligi;
        charHeight = this.game.font1yuksekligi ;
        charsPerRow = this.game.font1satirindakiharfadedi;  
    }       
    
    /**
     * Maps the flags to value indices. A true flag gives index 0, except row 6, where fpsdurumu
     * true gives 1. Row 3 copies zorlukdurumu directly, so that value must be 0–2. For example,
     * muzikdurumu false puts row 0 on index 1.
     */
    public final void reset()
	{
        detectSoftKeys();
        leaving = false;
        needsImageLoad = true;                               
        this.optionSelections[ 0 ] = 0;
        if ( game.muzikdurumu != true )  this.optionSelections[ 0 ] = 1;
        this.optionSelections[ 1 ] = 0;
        if ( game.efektdurumu != true )  this.optionSelections[ 1 ] = 1;
        this.optionSelections[ 2 ] = 0;
        if ( game.titresimdurumu != true )   this.optionSelections[ 2 ] = 1;
        this.optionSelections[ 3 ] = game.zorlukdurumu;
        this.optionSelections[ 4 ] = 0;
        if ( game.ekrandurumu != true)  this.optionSelections[ 4 ] = 1;
        this.optionSelections[ 5 ] = 0;
        if ( game.sabitcisimdurumu != true )    this.optionSelections[ 5 ] = 1;
        this.optionSelections[ 6 ] = 0;
        if ( game.fpsdurumu == true )  this.optionSelections[ 6 ] = 1; 
    }
    
		        
    /**
     * Computed in paint and also used by keyPressed for scrolling, so scrolling behaves correctly
     * only after a paint has run.
     */
    private int visibleRows;
	
    public final void paint( Graphics g ) 
    {
        width   = getWidth();
        height  = getHeight();
       
        // Images are reloaded only when flagged, because reset and hideNotify set this flag after
        // dropping or invalidating them.
        if ( needsImageLoad )
        {           
            try 
            {                
                backgroundImage     = Image.createImage( game.arkaplanresmi );                
                bottomBarImage      = Image.createImage( game.altcubuk2resmi );                
                weaponImage         = Image.createImage( game.silahnamlusuresmi );            
                fontImage           = Image.createImage( game.font1resmi );
            }   
            catch( IOException e ) 
            {                   
                Alert hataDialog = new Alert( "Error:", "Can't open image file.(1)", null, null );
                hataDialog.setTimeout( Alert.FOREVER );
                display.setCurrent( hataDialog );            
            }            
            
            // Stretches the bottom bar to the full canvas width, keeping its own height.
            bottomBarImage = MenuCanvas.scaleImage(bottomBarImage, width, bottomBarImage.getHeight());
            hidden = false;  
            needsImageLoad = false;
        }              
        
        int boxLeft = 0;
        int boxTop = 0;
        int boxWidth = width - ( boxLeft << 1 ) ;
        int boxHeight = height - ( boxTop << 1 ) ;         
        
        boxWidth -= 30;
        boxHeight -= bottomBarImage.getHeight() + 30;
        
        // With 8-pixel glyphs and rowGap 2, this is 20 + 2·10 = 40: the title sits at y 20 and the
        // rows start one blank line below it.
        int firstRowY = 20 + ((charHeight + rowGap) << 1); 
       
        
        // Each option takes three line steps (label, value, spacer). For example, a boxHeight of
        // 250 gives (250 − 25 − 5) / 30 = 7 rows.
        visibleRows = ( ( boxHeight - ( (firstRowY - 15) ) - 5 ) / ((charHeight + rowGap)*3) );
            
        if ( visibleRows > optionCount ) visibleRows = optionCount;
                
        g.setFont( Font.getFont( Font.FACE_PROPORTIONAL, 
                                  Font.STYLE_BOLD, 
                                  Font.SIZE_SMALL ) );   
        
        g.setColor( 192, 192, 192 );
        // Tiles the background, adding one extra column and row to cover any partial tile at the
        // right and bottom edges.
        for ( int j=0; j < width / backgroundImage.getWidth() + 1; j++ )            
            for ( int i=0; i < height / backgroundImage.getHeight() + 1; i++ )
                g.drawImage( backgroundImage, j*backgroundImage.getWidth(), i*backgroundImage.getHeight(), Graphics.LEFT | Graphics.TOP );
        
        g.drawImage( bottomBarImage, 0, height, Graphics.LEFT | Graphics.BOTTOM );   
        // Anchored 10 pixels beyond the right edge, with its bottom resting on top of the bottom
        // bar.
        g.drawImage( weaponImage, width + 10, height - bottomBarImage.getHeight(), Graphics.RIGHT | Graphics.BOTTOM ); 
        g.setColor( 0, 0, 0 );
        g.fillRect( boxLeft+15, boxTop+15, boxWidth, boxHeight );
        g.setColor( 96, 96, 96 );
        g.drawRect( boxLeft+15, boxTop+15, boxWidth, boxHeight );   
                    

        
        // The title is drawn only when the gap above the first row fits one line: with 8-pixel
        // glyphs, 40 − 20 = 20 ≥ 10.
        if ( firstRowY - 20 >= charHeight + rowGap ) 
        {
            int q = title.length();
            int x = ( width - q*charWidth ) / 2;
            for ( int k=0; k < q; k++ )
            {
                // Converts a character to its font cell. With 75 glyphs per row, index 80 gives
                // column 5 and row 1, so the source region is (40, 8). Every drawn character must
                // therefore appear in fontChars.
                int ch = fontChars.indexOf( title.substring( k, k+1 ).toUpperCase() );
                int cx = ch % charsPerRow;
                int cy = ch / charsPerRow;                
                g.drawRegion( fontImage, 
                                          cx*charWidth, cy*charHeight, 
                                          charWidth, charHeight, 
                                          0, 
                                          x + k*charWidth, 20, 
                                          Graphics.LEFT | Graphics.TOP );
            }
        }
                   
        // Draws rows scrollOffset through scrollOffset + visibleRows − 1, each as a centred label
        // with its value one line below.
        for ( int q = 0; q < visibleRows; q++ )
        {
            
            int x = ( width - optionLabels[ q + scrollOffset ].length() * (charWidth) ) / 2;
            int y = firstRowY + q*3*(charHeight + rowGap);            
            
            for ( int k=0; k < optionLabels[ q + scrollOffset ].length(); k++ )
            {
                int ch = fontChars.indexOf( optionLabels[ q + scrollOffset ].substring( k, k+1 ).toUpperCase() );
                int cx = ch % charsPerRow;
                int cy = ch / charsPerRow;                
                g.drawRegion( fontImage, 
                                          cx*charWidth, cy*charHeight, 
                                          charWidth, charHeight, 
                                          0, 
                                          x + k*(charWidth), y, 
                                          Graphics.LEFT | Graphics.TOP );
            }
            
           
            
            String op = optionValues[ q + scrollOffset ][ optionSelections[ q + scrollOffset ] ];
            
            // Marking the selected row widens its value string by four characters, and the
            // centring below accounts for that.
            if ( q + scrollOffset == selectedRow )
                op = "- " + op + " -";
            
            x = ( width - op.length() * (charWidth) ) / 2;            
            y = firstRowY + (charHeight + rowGap) + q*3*(charHeight + rowGap);            
            
            for ( int k=0; k < op.length(); k++ )
            {
                int ch = fontChars.indexOf( op.substring( k, k+1 ).toUpperCase() );
                int cx = ch % charsPerRow;
                int cy = ch / charsPerRow;                
                g.drawRegion( fontImage, 
                                          cx*charWidth, cy*charHeight, 
                                          charWidth, charHeight, 
                                          0, 
                                          x + k*(charWidth), y, 
                                          Graphics.LEFT | Graphics.TOP );
            }            
        }                     

        // The footer uses the system font rather than the bitmap font.
        g.setColor( 255, 255, 255 );
        g.drawString( "OK", width/2, height-2, Graphics.HCENTER | Graphics.BOTTOM );          
        g.setColor( 96, 96, 96 );
        g.drawString( " - ", width/2 - Font.getFont( Font.FACE_PROPORTIONAL, 
                            Font.STYLE_BOLD, 
                            Font.SIZE_SMALL ).stringWidth("OK")/2, height-2, Graphics.RIGHT | Graphics.BOTTOM );          
        g.drawString( " - ", width/2 + Font.getFont( Font.FACE_PROPORTIONAL, 
                            Font.STYLE_BOLD, 
                            Font.SIZE_SMALL ).stringWidth("OK")/2, height-2, Graphics.LEFT | Graphics.BOTTOM );          
        
        // The hint left of OK is bright while rows remain below the visible ones. The hint right
        // of OK is bright while rows are hidden above.
        int color1 = ( scrollOffset < optionCount-visibleRows ) ? 255 : 96;
        g.setColor( color1, color1, color1 );
        g.drawString( "вниз", width/2 - Font.getFont( Font.FACE_PROPORTIONAL, 
                            Font.STYLE_BOLD, 
                            Font.SIZE_SMALL ).stringWidth(" - OK - ")/2, height-2, 
                            Graphics.RIGHT | Graphics.BOTTOM );          
        int color2 = ( scrollOffset > 0 ) ? 255 : 96;
        g.setColor( color2, color2, color2 );
        g.drawString( "вверх", width/2 + Font.getFont( Font.FACE_PROPORTIONAL, 
                            Font.STYLE_BOLD, 
                            Font.SIZE_SMALL ).stringWidth(" - OK - ")/2, height-2, 
                            Graphics.LEFT | Graphics.BOTTOM );  
    }
    
    public final void keyPressed( int tus)
        {
	// The detected soft key and '*' both confirm, the same as FIRE.
	if( tus == softKeyCode || tus == '*' )
        {
            this.applyOptions();
        }
	else
        {
            int gameAction = getGameAction( tus );
            switch ( gameAction )
            {
                case Canvas.DOWN: // asagi
                    selectedRow++;
                    if ( selectedRow > optionCount-1 ) selectedRow = optionCount-1;
                    // Scrolls one step once the selection passes the last visible row. With
                    // visibleRows 5 and scrollOffset 0, moving from row 4 to 5 makes scrollOffset
                    // 1. At row 6 the clamp keeps both values still.
                    if ( selectedRow >= scrollOffset + visibleRows ) scrollOffset++;
                    repaint();
                    break;
                case Canvas.UP: // yukari
                    selectedRow--;
                    if ( selectedRow < 0 ) selectedRow = 0;
                    if ( selectedRow < scrollOffset ) scrollOffset--;
                    repaint();
                    break;
                case Canvas.LEFT: // sol
                    optionSelections[ selectedRow ]--;
                    // Wraps left to the last value: on row 3, index 0 becomes 2.
                    if ( optionSelections[ selectedRow ] < 0 ) optionSelections[ selectedRow ] = optionValueCounts [ selectedRow ] -1;
                    repaint();
                    break;
                case Canvas.RIGHT: // sag
                    optionSelections[ selectedRow ]++;
                    // Wraps right to the first value, so on the two-valued rows LEFT and RIGHT
                    // both just toggle.
                    if ( optionSelections[ selectedRow ] > optionValueCounts [ selectedRow ] -1 ) optionSelections[ selectedRow ] = 0;
                    repaint();
                    break;
                case Canvas.FIRE: //  ok tusu               
                	this.applyOptions();	
                    break;
		}
        }	    	
	}
        
    private void applyOptions()
    {                        
        // Set before the display switch, so the hideNotify it triggers does not stop music that
        // was just started below.
        leaving = true;
        this.game.mainMenu.resumed = true;                    
	if (optionSelections[ 0 ] == 0)
        {
            try
            {
              	// A loop count of −1 plays indefinitely. If start throws, muzikdurumu is left
              	// unchanged.
              	this.game.musicPlayer.setLoopCount(-1);
                this.game.musicPlayer.start(); 
                this.game.muzikdurumu = true;
            }
            catch (Exception e) {}
        }
        if( optionSelections[ 0 ] == 1)
        {                        
            try 
            {
              	game.musicPlayer.stop();
            	game.muzikdurumu = false;
            }
            catch (Exception e) {} 
                
        }
            
        if( optionSelections[ 1  ]  == 1 ) this.game.efektdurumu  = false;
        else   this.game.efektdurumu  = true;
       
        if( optionSelections[ 2  ]  == 1 ) this.game.titresimdurumu  = false;
        else   this.game.titresimdurumu  = true;
	
        // Receives the value index 0–2 directly, which is the same digit that loadSettings reads.
        this.game.zorlukdurumu             = optionSelections[ 3 ];
        
        if( optionSelections[ 4  ]  == 1 ) this.game.ekrandurumu  = false;
        else   this.game.ekrandurumu  = true;
        
        if( optionSelections[ 5  ]  == 1 ) this.game.sabitcisimdurumu  = false;
        else   this.game.sabitcisimdurumu  = true;	
        
        if( optionSelections[ 6  ]  == 1 ) this.game.fpsdurumu  = true;
        else   this.game.fpsdurumu  = false;
           
        // Saves seven selection digits plus secilentaraf. All first values with difficulty 1 give
        // "0001000" + "0" = "00010000". This expects loadSettings to have already created record
        // 1.
        try
        {
           settingsStore = RecordStore.openRecordStore( "Secenekler", false );
           String data = "";
           for (int i = 0; i < optionCount; i++)
                data = data + optionSelections[ i ] + "";
                data = data + this.game.secilentaraf + "";
                byte[] rec = data.getBytes();
                settingsStore.setRecord(1, rec, 0, rec.length);
                settingsStore.closeRecordStore();
        }
        catch ( RecordStoreException e) { System.out.println("error1:" + e); }
       

        this.game.mainMenu.resetMenu();                     
        this.game.mainMenu.setFullScreenMode( true );
        Display.getDisplay( this.game ).setCurrent( this.game.mainMenu );  
        // Restored after the menu is reset and shown, so the values captured at construction
        // override whatever resetMenu set.
        this.game.mainMenu.firstItemOffset = settingsMenuOffset;
        this.game.mainMenu.itemOffset = settingsMenuOffset;		        
    }
        
    /**
     * Scans key codes −127 to 126 for key names containing "SOFT" and "1", keeping the last match
     * and falling back to −6. getKeyName throws for codes the device lacks, and the catch skips
     * those.
     */
    private void detectSoftKeys() 
    {
        softKeyCode = -6;
        for (int i = -127; i < 127; i++) 
        {
            boolean isImplemented = true;
            try
            {
                getKeyName(i);
            }
            catch (Exception e)
            {
                 isImplemented = false;
            }   
          
            if (isImplemented && getKeyName(i).toUpperCase().indexOf("SOFT") >= 0) 
            {
                if (getKeyName(i).indexOf("1") >= 0) softKeyCode = i;
            }
        }
    }
	
    
    /**
     * On becoming visible, forces an image reload and resumes music when muzikdurumu is on.
     */
    public final void showNotify()         
    {  
        if (hidden == false)                      
        { 
            needsImageLoad = true;
            if (this.game.muzikdurumu == true)
            {
                try
                {
                    game.musicPlayer.setLoopCount(-1);
                    game.musicPlayer.start();
                    this.game.muzikdurumu = true;  
                }
                catch (Exception e) {}
            } 
            repaint();
        }          
    }
    
    
	/**
	 * Stops music only when hiding for a reason other than applyOptions. It then drops the image
	 * references and clears leaving for the next visit.
	 */
	public final void hideNotify()
        {
        
        if (this.game.muzikdurumu == true && leaving == false)
            {
                try
                {
                    game.musicPlayer.stop();
                    
                }
                catch (Exception e) {}        
            }
        backgroundImage     = null; 
        bottomBarImage      = null;
        weaponImage         = null;
        fontImage           = null;
        needsImageLoad = true; 
        leaving = false;
    }
}
