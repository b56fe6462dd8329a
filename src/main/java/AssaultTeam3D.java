/*
 * Runs as the MIDlet that owns every screen canvas plus the shared flags, font data and image
 * paths that the canvases read through their reference to it. The constructor sets defaults and
 * builds all canvases. startApp then checks MP3 support and prepares the MIDI player. It loads the
 * eight-digit Secenekler settings record, restores any pause marker from DurdurulanOyun and shows
 * the intro screen. pauseApp writes that marker and the toplamdurdurmaverisi string while a game
 * is active, and destroyApp reuses pauseApp before releasing the player. Each record store is
 * opened and closed within one method, so none stays open between calls.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class AssaultTeam3D extends MIDlet
{
    
    /**
     * Assigned in muzikcalariHazirla and may stay null if player creation fails, which is why
     * every use of it here and in OptionsCanvas sits inside a try/catch.
     */
    public Player musicPlayer;
    public InputStream musicStream;
    public MenuCanvas mainMenu;
    public GameCanvas gameScreen;
    public LoadingCanvas loadingScreen;
    public BriefingCanvas briefingScreen;
    public PauseCanvas pauseScreen;
    public IntroCanvas introScreen;
    public ScoreCanvas scoreScreen;
    public OptionsCanvas optionsScreen;
    public CreditsCanvas creditsScreen;
    public WeaponCanvas weaponScreen;
    public MapCanvas mapScreen;
    public HighScoreCanvas highScoreScreen;
    public GameOverCanvas gameOverScreen;
    public int ekrangenisligi;           
    public int ekranyuksekligi;        
    /**
     * These flags, together with zorlukdurumu and secilentaraf, mirror the eight-digit Secenekler
     * record. loadSettings decodes that record and OptionsCanvas.applyOptions writes it back, so
     * both sides must agree on what each digit means.
     */
    public boolean muzikdurumu;  
    public boolean efektdurumu;   
    public boolean titresimdurumu; 
    public boolean ekrandurumu;    
    public boolean sabitcisimdurumu;     
    public boolean fpsdurumu;              
    public int zorlukdurumu;              
    /**
     * When either of these is true, pauseApp saves the pause marker and data, and destroyApp
     * routes through pauseApp.
     */
    public boolean oyunoynaniyor;
    public boolean yenioyunbasladi;
    public int zeminkatsayisi;
    public int secilentaraf;
    private RecordStore settingsStore = null;
    private RecordStore pauseDataStore = null;
    private RecordStore pausedGameStoreTemp = null;
    private RecordStore pauseDataStoreTemp = null;
    /**
     * Holds a single record: "1" after pauseApp saves a game, and "0" once durdurmaKontrolu has
     * consumed it at startup.
     */
    public RecordStore durdurulanoyun = null;
    public String durdurmakaydi;   
    /**
     * Stored as record 1 of DurdurmaVerileri by pauseApp. durdurmaKontrolu reads it back only when
     * the marker is "1".
     */
    public String toplamdurdurmaverisi;
    public String arkaplanresmi;
    public String font1harfleri;
    public String altcubuk2resmi;
    public String silahnamlusuresmi;
    public String font1resmi;
    public int font1genisligi;
    public int font1yuksekligi;
    public int font1satirindakiharfadedi;
    public String font2resmi;
    public String font2harfleri;
    public int font2genisligi;
    public int font2yuksekligi;
    public int font2satirindakiharfadedi;
    public InputStream is;   
    public boolean mp3calinabilir;

    public AssaultTeam3D()
    {  
        ekrangenisligi       = 240;
        ekranyuksekligi      = 320;
        muzikdurumu      = false;
        efektdurumu      = false;
        titresimdurumu   = false;
        zorlukdurumu         = 1;
        ekrandurumu      = true;
        sabitcisimdurumu = true;
        fpsdurumu            = false;
        secilentaraf         = 0;   
        toplamdurdurmaverisi = "";
        arkaplanresmi        = "/resimler/arkaplan01.png";
        altcubuk2resmi       = "/resimler/altcubuk2.png"; 
        silahnamlusuresmi    = "/resimler/asker.png";  
        font1resmi           = "/resimler/font1_rusca.png";  
        // Glyph order of the font image. A character's index i in this string selects the cell at
        // column i % font1satirindakiharfadedi and row i / font1satirindakiharfadedi, each cell
        // font1genisligi by font1yuksekligi pixels.
        font1harfleri        = "! [[[[&'()*+,-./:;[=[?@[[[[_[[|[ABVGDE{XZIYKLMNOPRSTUFH}C$J#%<>WQ0123456789";
        font1genisligi       = 8;  
        font1yuksekligi      = 8; 
        font1satirindakiharfadedi  = 75;              
        font2resmi           = "/resimler/font2_rusca.png";  
        font2harfleri            = "! :;[[?[[[,-./0123456789ABVGDE{XZIYKLMNOPRSTUFH}C$J#%<>WQ]";  
        font2genisligi       = 8;   
        font2yuksekligi      = 8;    
        font2satirindakiharfadedi  = 58;   
        // The font fields must be set before this point, and mainMenu must exist before
        // optionsScreen. The OptionsCanvas constructor copies the font1 values and reads
        // mainMenu.firstItemOffset.
        mainMenu     = new MenuCanvas(this);	
        gameScreen = new GameCanvas(this);
        loadingScreen   = new LoadingCanvas(this);
        briefingScreen = new BriefingCanvas(this);
        pauseScreen     = new PauseCanvas(this);       
        scoreScreen     = new ScoreCanvas(this);
        introScreen      = new IntroCanvas(this);
        optionsScreen      = new OptionsCanvas(this);
        creditsScreen     = new CreditsCanvas(this);
        weaponScreen     = new WeaponCanvas(this);
        mapScreen    = new MapCanvas(this);
        highScoreScreen   = new HighScoreCanvas(this);
        gameOverScreen   = new GameOverCanvas(this);
        oyunoynaniyor          = false;  
        yenioyunbasladi      = false;          
    }

    public void startApp() 
    {              
        // mp3calinabilir becomes true only if "audio/mpeg" is among the types playable over HTTP.
        // Nothing here ever resets it to false.
        String[] types = Manager.getSupportedContentTypes("http");
        for (int i = 0; i < types.length; i++)  
            if( types[i].equals("audio/mpeg")) 
                mp3calinabilir = true;  
        // The player is only realized and prefetched here, and only once: a startApp after
        // pauseApp keeps the player it has. Nothing in startApp starts playback, even if the
        // loaded settings turn music on.
        if( musicPlayer == null)
            muzikcalariHazirla();        
        loadSettings();
        // Runs after loadSettings, so the settings flags are already in place when a paused game
        // is marked as in progress.
        durdurmaKontrolu();
        introScreen.setFullScreenMode(true);        
        introScreen.init();
        Display.getDisplay(this).setCurrent(introScreen);
    }    
    
   
    /**
     * Builds a Player from the bundled MIDI resource and realizes and prefetches it, so later
     * start calls have less work to do. Any failure is swallowed, leaving the player null or only
     * partly prepared.
     */
    public void muzikcalariHazirla() 
    {
        try 
        {     
            musicStream = getClass().getResourceAsStream( "/sesler/muzik.mid");
            musicPlayer = Manager.createPlayer( musicStream, "audio/midi");                 
            musicPlayer.realize();
            musicPlayer.prefetch();               
        }
        catch(Exception e) 
        {                 

        }
    }
            
    /**
     * Resumes a pause saved by pauseApp. When the DurdurulanOyun marker is "1", it loads
     * toplamdurdurmaverisi and sets oyunoynaniyor true and yenioyunbasladi false. It then always
     * rewrites the marker as "0", so one save is picked up on one startup only.
     */
    public void durdurmaKontrolu()
    {        
        // Defaults to "0" because opening a missing store with createIfNecessary false throws, and
        // that case must mean no saved game.
        durdurmakaydi   = "0";
        try
        {
            this.pausedGameStoreTemp = RecordStore.openRecordStore( "DurdurulanOyun", false);		     
            byte[] data = this.pausedGameStoreTemp.getRecord(1); 
            this.durdurmakaydi = new String( data, 0, data.length );    
            this.pausedGameStoreTemp.closeRecordStore();                   
        }
        catch( RecordStoreException e  ) {  }       
        // The marker must be a decimal number; the code here only ever writes "0" or "1".
        int devamkontrol = Integer.parseInt( durdurmakaydi); 
        if (devamkontrol == 1)
        {
            try
            {
                this.pauseDataStoreTemp = RecordStore.openRecordStore( "DurdurmaVerileri", false);		     
                byte[] data = this.pauseDataStoreTemp.getRecord(1); 
                this.toplamdurdurmaverisi = new String( data, 0, data.length );    
                this.pauseDataStoreTemp.closeRecordStore();                   
            }
            catch( RecordStoreException e  ) {} 
            this.oyunoynaniyor = true;
            this.yenioyunbasladi = false;
        }
        
        // setRecord(1, …) needs record 1 to exist. On first run the store is missing, so the catch
        // creates it, and addRecord in a fresh store yields record ID 1.
        try 
		{
            this.durdurulanoyun = RecordStore.openRecordStore( "DurdurulanOyun", false);			
            String deger = "0";
            byte[] rec = deger.getBytes();
            this.durdurulanoyun.setRecord(1, rec, 0, rec.length);
            this.durdurulanoyun.closeRecordStore();
        }
        catch( RecordStoreException e)
        {
 
        	try 
            {			
                this.durdurulanoyun = RecordStore.openRecordStore("DurdurulanOyun", true);
                String deger = "0";
                byte[] rec = deger.getBytes();
                this.durdurulanoyun.addRecord(rec, 0, rec.length);
                this.durdurulanoyun.closeRecordStore();
            }			
        	catch( RecordStoreException e1)
            {      
       
        	}         	
        }       
    }
    
    /**
     * Makes sure Secenekler holds an eight-digit record, creating it with defaults when absent,
     * then decodes each digit into a field. The first block only probes for the record.
     */
    private void loadSettings() 
    {
                    try {
            this.settingsStore = RecordStore.openRecordStore("Secenekler", false);
            settingsStore.getRecord(1);
            this.settingsStore.closeRecordStore();
        } catch (RecordStoreException e) {
                     
                    try {
                            this.settingsStore = RecordStore.openRecordStore("Secenekler", true);
                            // Traced through the decoding below, "10010000" gives muzikdurumu
                            // false, efektdurumu true, titresimdurumu true, zorlukdurumu 1,
                            // ekrandurumu true, sabitcisimdurumu true, fpsdurumu false and
                            // secilentaraf 0.
                            String deger = "10010000";
                            byte[] rec = deger.getBytes();
                            this.settingsStore.addRecord(rec, 0, rec.length);
                            this.settingsStore.closeRecordStore();
            } catch (RecordStoreException e1) {}
        }

          
        try {
            this.settingsStore = RecordStore.openRecordStore("Secenekler", false);
            byte[] data = settingsStore.getRecord(1);
            String deger  = new String(data, 0, data.length);
            settingsStore.closeRecordStore();
            // Digits 0–2 set their flag true on 0, digit 3 is copied as zorlukdurumu, digits 4 and
            // 5 clear their flag on 1, digit 6 sets fpsdurumu on 1, and digit 7 is secilentaraf.
            // Each digit equals the value index that OptionsCanvas shows for that row.
            this.muzikdurumu = false; int deger1 = Integer.parseInt( deger.substring(0, 1) );         		  
            if(  deger1 == 0)   this.muzikdurumu    = true;                     	
            this.efektdurumu = false; int deger2 = Integer.parseInt( deger.substring(1, 2) );         		  
            if(  deger2 == 0)   this.efektdurumu    = true;      
            this.titresimdurumu = false;  int deger3 = Integer.parseInt( deger.substring(2, 3) );         		  
            if(  deger3 == 0)   this.titresimdurumu    = true; 	
            this.zorlukdurumu = Integer.parseInt( deger.substring(3, 4));                   
            this.ekrandurumu  = true; int deger5 = Integer.parseInt( deger.substring(4, 5));               
            if(  deger5 == 1)  this.ekrandurumu     = false;
            this.sabitcisimdurumu  = true; int deger6 = Integer.parseInt( deger.substring(5, 6)); 
            if(  deger6 == 1)    this.sabitcisimdurumu = false;
            this.fpsdurumu = false; int deger7 = Integer.parseInt( deger.substring(6, 7)); 
            if(  deger7 == 1)    this.fpsdurumu = true;             
            this.secilentaraf = Integer.parseInt( deger.substring(7, 8) );		        
        } catch (RecordStoreException e) { System.out.println("error1:" + e); }
    }
        

	/**
	 * When yenioyunbasladi is true, asks gameScreen to pause first. Then, if any game is active,
	 * it writes marker "1" and the current toplamdurdurmaverisi so durdurmaKontrolu can restore
	 * them on the next start.
	 */
	public void pauseApp()
	{  
		if( this.yenioyunbasladi) 
        {            
            // Called before the save below, so the stored string reflects whatever state pauseGame
            // leaves in this object.
            this.gameScreen.pauseGame();
        }
        
		if( this.oyunoynaniyor || this.yenioyunbasladi) 
        {

            try 
            {			
                this.durdurulanoyun = RecordStore.openRecordStore( "DurdurulanOyun", false);		
                String deger = "1";
                byte[] rec = deger.getBytes();
                this.durdurulanoyun.setRecord(1, rec, 0, rec.length);
                this.durdurulanoyun.closeRecordStore();
            }
            catch( RecordStoreException e) 
            {
            	// This path is the first save, where the store does not exist yet: it is created
            	// and the marker is added as record 1.
            	try 
                {			
                    this.durdurulanoyun = RecordStore.openRecordStore("DurdurulanOyun", true);
                    String deger = "1";
                    byte[] rec = deger.getBytes();
                    this.durdurulanoyun.addRecord(rec, 0, rec.length);
                    this.durdurulanoyun.closeRecordStore();
                }			
            	catch( RecordStoreException e1) {}               	
            }
            try 
            {			
                // The whole pause string is one record, overwritten in place on every pause.
                this.pauseDataStore = RecordStore.openRecordStore( "DurdurmaVerileri", false);
                byte[] rec = this.toplamdurdurmaverisi.getBytes();
                this.pauseDataStore.setRecord( 1, rec, 0, rec.length);
                this.pauseDataStore.closeRecordStore();
            }
            catch( RecordStoreException e) 
            {             	
                try      		
                {			
                    this.pauseDataStore = RecordStore.openRecordStore("DurdurmaVerileri", true);			
                    byte[] rec = this.toplamdurdurmaverisi.getBytes();
                    this.pauseDataStore.addRecord(rec, 0, rec.length);
                    this.pauseDataStore.closeRecordStore();
                }			
            	catch( RecordStoreException e1) 
                {
               
            	} 
            }			    
        }     
	}
	
	/**
	 * Saves an active game through pauseApp, then stops and closes the player and its stream,
	 * whether music was on or not. The unconditional argument is never consulted.
	 */
	public void destroyApp(boolean unconditional) 
	{
        if( this.oyunoynaniyor || this.yenioyunbasladi) 
        {
            
            this.pauseApp();
        }
        if( this.musicPlayer != null)
        {
            try 
            {
                this.musicPlayer.stop();
                this.musicPlayer.close();
                this.musicStream.close();
                this.musicPlayer = null;               
                // Changes only the in-memory flag; the stored Secenekler digit stays as it was.
                this.muzikdurumu = false;            
            }
            catch(Exception e) {}
        }
	}    
}
