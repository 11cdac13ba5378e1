/*
 * Loads, holds and releases the game's textures, fonts and music through one shared instance.
 * Scenes read the results straight from its public fields. init must run before any loader,
 * because every loader uses the stored activity's texture manager, font manager and assets. Each
 * texture goes through the same three steps: asset regions are registered on an atlas, build packs
 * them, and load uploads the atlas; a region is only drawable after its atlas is built and loaded.
 * loadGameResources picks one of two game-texture loaders by checking the signing certificate, and
 * both loaders set the loaded flag that unloadGameTextures checks.
 */
package it.hope.saiyantapevilcharacters.resources;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;

import it.hope.saiyantapevilcharacters.GameActivity;
import it.hope.saiyantapevilcharacters.scene.SceneHost;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager 
{
	/**
	 * Eager singleton, created when the class initializes and before DEBUG_PRINCIPAL below is
	 * assigned, so the constructor and field initializers must not use that constant. Every
	 * engine, activity and resource field stays null until init and the matching loader have run.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();
	
	// Returns true if any signing certificate of the app is the Android debug certificate
		private boolean isDebugSigned(Context context)  
		{  
            // Starts false so that an exception, or an empty signatures array, ends in a false
            // result.
            boolean isDebug = false;  
            try  
            {
                // GET_SIGNATURES fills info.signatures with one entry per signing certificate,
                // each holding the certificate's encoded bytes.
                PackageInfo info = context.getPackageManager().getPackageInfo( context.getPackageName(), PackageManager.GET_SIGNATURES );  
                // A single X.509 factory is reused to parse every signature in the loop.
                CertificateFactory cf = CertificateFactory.getInstance( "X.509" );  
                for ( int i = 0; i < info.signatures.length; i++ )
                {  
                    ByteArrayInputStream stream = new ByteArrayInputStream( info.signatures[ i ].toByteArray() );  
                    // Parses the raw signature bytes into a certificate so that its subject name
                    // can be read.
                    X509Certificate cert = ( X509Certificate ) cf.generateCertificate( stream );  
                    // X500Principal equality compares canonical distinguished names, not the
                    // literal strings, so a small difference in formatting still matches.
                    isDebug = cert.getSubjectX500Principal().equals( DEBUG_PRINCIPAL );  
                    if ( isDebug )
                    {
                        // Returns at the first match, so a later non-matching certificate cannot
                        // reset the result to false.
                        return isDebug;  
                    }
                }  
            }
            catch ( PackageManager.NameNotFoundException | CertificateException e )
            {  
            	// treated as not debug-signed
            }
            // Reached when no certificate matched or when package lookup or parsing failed; the
            // result is false in both cases.
            return isDebug;  	
        }  
      
    /**
     * Subject name matched against each signing certificate in isDebugSigned. It is only read at
     * call time, after static initialization has finished.
     */
    private static final X500Principal DEBUG_PRINCIPAL = new X500Principal( "CN=Android Debug,O=Android,C=US" );  
	
	
	
	
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	public Engine engine;
	/**
	 * Set only by init. It is used as the Context for assets and as the source of the texture and
	 * font managers, so loaders throw NullPointerException if they run before init.
	 */
	public GameActivity activity;
	/**
	 * Set only by init and stored for callers; no loader here reads it.
	 */
	public VertexBufferObjectManager vertexBufferObjectManager;
	public SceneHost scene;

	/**
	 * Loaded only by loadFonts; gameFont and textFont are also replaced by loadGameFonts.
	 */
	public Font font;
	public Font gameFont;
	public Font textFont;
	
	/**
	 * Set by loadSplashScreen and cleared to null by unloadSplashScreen.
	 */
	public ITextureRegion splashRegion;
	public ITextureRegion menuBackgroundRegion;
	public ITextureRegion playRegion;
	public ITextureRegion playContourRegion;
	public ITextureRegion titleRegion;
	public ITextureRegion levelRegion;
	public ITextureRegion linkedinRegion;
	public ITextureRegion multiplayerRegion;
	public ITextureRegion arcadeRegion;
	
	/**
	 * Each game-texture loader replaces these atlases with new ones, so a reference held from an
	 * earlier load points to the old atlas.
	 */
	public BuildableBitmapTextureAtlas gameAtlas;
	public BuildableBitmapTextureAtlas iconAtlas;
	public BuildableBitmapTextureAtlas buuAurasAtlas;
	public BuildableBitmapTextureAtlas friezaAurasAtlas;
	public BuildableBitmapTextureAtlas brolyAurasAtlas;
	public BuildableBitmapTextureAtlas androidAurasAtlas;
	public BuildableBitmapTextureAtlas babyAurasAtlas;
	public BuildableBitmapTextureAtlas ginyuAurasAtlas;
	public BuildableBitmapTextureAtlas bojackAurasAtlas;

	/**
	 * Two tiles side by side on the menu atlas; each tile is half the image's width and its full
	 * height.
	 */
	public ITiledTextureRegion gokuRegion;

	/**
	 * Replaced with a new atlas on every loadCharacterTextures call. unloadGameTextures also
	 * unloads it, but only while loaded is true.
	 */
	public BuildableBitmapTextureAtlas characterAuraAtlas;
	/**
	 * Raw list of TextureRegion icons. It is filled in the same asset order as auraRegions (buu,
	 * frieza, cell, broly, androids, dragons, baby, zamasu, ginyu_team, bojack_team, cooler), and
	 * that order also matches characterID cases 1 to 11, so index i pairs with characterID i+1.
	 */
	public List iconRegions;
	/**
	 * Raw list of TiledTextureRegion aura sheets, indexed the same way as iconRegions.
	 */
	public List auraRegions;
	
	public ITextureRegion barRegion;

	public ITextureRegion winSmileRegion;
	public ITextureRegion loseSmileRegion;
	
	/**
	 * A plain atlas, not a buildable one: its single region is placed by hand at 0,0.
	 */
	private BitmapTextureAtlas splashAtlas;
	private BuildableBitmapTextureAtlas menuAtlas;
	private BuildableBitmapTextureAtlas menuBackgroundAtlas;
	public BuildableBitmapTextureAtlas backgroundAtlas;
	public ITextureRegion gameBackgroundRegion;
	/**
	 * Holds the sprite sheet chosen by the last loadCharacterTextures call.
	 */
	public ITiledTextureRegion characterRegion;
	
	/**
	 * Assigned by both loadMusic and loadThemeMusic; the later call wins.
	 */
	public Music themeMusic;
	public Music auraMusic;
	/**
	 * True after a game-texture loader finishes, even if an atlas build threw. unloadGameTextures
	 * resets it so that its unloads run once per load.
	 */
	private boolean loaded = false;

	/**
	 * Static entry point that stores its arguments in the singleton. Call it once before any load
	 * method, and call it again if the activity is recreated so that loaders do not use a stale
	 * activity.
	 */
	public static void init(Engine pEngine, GameActivity activity, SceneHost scene, VertexBufferObjectManager vertexBufferObjectManager) {
		ResourceManager.getInstance().engine=pEngine;
		ResourceManager.getInstance().activity=activity;
		ResourceManager.getInstance().scene=scene;
		ResourceManager.getInstance().vertexBufferObjectManager= vertexBufferObjectManager;
	}
	

	//---------------------------------------------
	// METHODS
	//---------------------------------------------

	public static ResourceManager getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Registers six menu images on one atlas, then builds and loads it. The regions share
	 * menuAtlas, so unloadMenuAtlas and reloadMenuAtlas affect all of them together.
	 */
	private void loadMenuTextures()
	{
		// The asset base path is static state on the factory and prefixes every later
		// createFromAsset call, so each loader sets it again before adding regions.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
	
		
		// Bilinear filtering without premultiplied alpha, unlike the game atlases. A registered
		// image that does not fit the 1024 by 1024 page makes build throw.
		this.menuAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		
	this.playRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuAtlas, this.activity, "play2.png");
	this.playContourRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuAtlas, this.activity, "playcontour.png");

		this.titleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuAtlas, this.activity, "title.png");
		
		this.multiplayerRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuAtlas, this.activity, "multiplayer.png");
		this.arcadeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuAtlas, this.activity, "arcade.png");
		
		this.gokuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.menuAtlas, this.activity, "goku.png", 2, 1);
				
		try
		{
			
			// The builder arguments are atlas border spacing 1, source spacing 0 and source
			// padding 1, in pixels, so each image gets a one-pixel padding ring and the page keeps
			// a one-pixel border.
			this.menuAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			// load comes after build; if build throws, this line is skipped and the menu regions
			// stay unusable.
			this.menuAtlas.load();
			
		}

		catch (final TextureAtlasBuilderException e)
		{
			// The failure is only logged, so callers carry on with regions whose atlas was never
			// loaded.
			Debug.e(e);
		}

	}
	
	private void loadPlaceholder()
	{
	}

	/**
	 * Creates three stroked fonts, each on its own 1024 by 1024 premultiplied-alpha atlas. All use
	 * size 50, antialiasing, white fill and a 2-pixel black stroke. Each font is loaded right
	 * after creation so that it can render text immediately.
	 */
	private void loadFonts()
	{
		FontFactory.setAssetBasePath("font/");

		final BitmapTextureAtlas mainFontTexture = new BitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Arguments after the file name are size 50, antialias true, fill colour, stroke width 2
		// and stroke colour.
		this.font = FontFactory.createStrokeFromAsset(this.activity.getFontManager(), mainFontTexture, this.activity.getAssets(), "font.ttf", 50, true, Color.WHITE, 2, Color.BLACK);
		this.font.load();

		final BitmapTextureAtlas subFontTexture = new BitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.gameFont = FontFactory.createStrokeFromAsset(this.activity.getFontManager(), subFontTexture, this.activity.getAssets(), "gamefont.ttf", 50, true, Color.WHITE, 2, Color.BLACK);
		this.gameFont.load();
		
		final BitmapTextureAtlas subFontTexture2 = new BitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textFont = FontFactory.createStrokeFromAsset(this.activity.getFontManager(), subFontTexture2, this.activity.getAssets(), "textfont.otf", 50, true, Color.WHITE, 2, Color.BLACK);
		this.textFont.load();
	}

	/**
	 * Game-texture loader chosen by loadGameResources when the app is debug-signed. It registers
	 * every game region on fresh atlases, collects icons and auras into index-aligned lists, then
	 * builds and loads each atlas in turn and marks the resources as loaded.
	 */
	private void loadGameTextures()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

		this.gameAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.iconAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.buuAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.friezaAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.brolyAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.androidAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.babyAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.ginyuAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.bojackAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		
		// Fresh lists on every call, so loading again does not append a second set of regions.
		this.iconRegions = new ArrayList<>();
		this.auraRegions = new ArrayList<>();
		this.levelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "level.png");
		this.linkedinRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "linkedin.png");

		
		this.barRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "bar.png");

		this.winSmileRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "win_smile.png");
		this.loseSmileRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "lose_smile.png");
		
		// The first four icons go on gameAtlas with the misc images; the other seven go on
		// iconAtlas.
		final TextureRegion buuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "buu_iconsa.png");
		final TextureRegion friezaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "frieza_icon.png");
		final TextureRegion cellRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "cell_icon.png");
		final TextureRegion brolyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "broly_icon.png");
		
		final TextureRegion androidsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "androids_icon.png");
		final TextureRegion dragonsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "dragons_icon.png");
		final TextureRegion babyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "baby_icon.png");
		final TextureRegion zamasuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "zamasu_icon.png");
		final TextureRegion ginyuTeamRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "ginyu_team_icon.png");
		final TextureRegion bojackTeamRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "bojack_team_icon.png");
		final TextureRegion coolerRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "cooler_icon.png");
	
		this.iconRegions.add(buuRegion);
		this.iconRegions.add(friezaRegion);
		this.iconRegions.add(cellRegion);
		this.iconRegions.add(brolyRegion);
		this.iconRegions.add(androidsRegion);
		this.iconRegions.add(dragonsRegion);
		this.iconRegions.add(babyRegion);
		this.iconRegions.add(zamasuRegion);
		this.iconRegions.add(ginyuTeamRegion);
		this.iconRegions.add(bojackTeamRegion);
		this.iconRegions.add(coolerRegion);

		this.backgroundAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The game background gets an atlas of its own, so it can be unloaded separately from the
		// rest.
		this.gameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundAtlas, this.activity, "background.png");
		
		
		// Each aura sheet is cut into 3 columns and a per-sheet row count. For example, auras_buu
		// at 3 by 8 gives 24 tiles, each a third of the image wide and an eighth high. Some sheets
		// share an atlas (cell with frieza, dragons with androids, zamasu with ginyu_team, cooler
		// with bojack_team), so both sheets must fit on one 1024 by 1024 page.
		TiledTextureRegion buuAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buuAurasAtlas, this.activity, "auras_buu.png", 3, 8);
		TiledTextureRegion friezaAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(friezaAurasAtlas, this.activity, "auras_frieza.png", 3, 6);
		TiledTextureRegion cellAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(friezaAurasAtlas, this.activity, "auras_cell.png", 3, 4);
		TiledTextureRegion brolyAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(brolyAurasAtlas, this.activity, "auras_broly.png", 3, 7);
		TiledTextureRegion androidsAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(androidAurasAtlas, this.activity, "auras_androids.png", 3, 9);
		TiledTextureRegion dragonsAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(androidAurasAtlas, this.activity, "auras_dragons.png", 3, 10);
		TiledTextureRegion babyAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(babyAurasAtlas, this.activity, "auras_baby.png", 3, 11);
		TiledTextureRegion zamasuAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ginyuAurasAtlas, this.activity, "auras_zamasu.png", 3, 4);
		TiledTextureRegion ginyuTeamAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ginyuAurasAtlas, this.activity, "auras_ginyu_team.png", 3, 5);
		TiledTextureRegion bojackTeamAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bojackAurasAtlas, this.activity, "auras_bojack_team.png", 3, 5);
		TiledTextureRegion coolerAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bojackAurasAtlas, this.activity, "auras_cooler.png", 3, 6);


		// The add order sets the index callers use; keep it the same as the iconRegions order.
		this.auraRegions.add(buuAuraRegion);
		this.auraRegions.add(friezaAuraRegion);
		this.auraRegions.add(cellAuraRegion);
		this.auraRegions.add(brolyAuraRegion);
		this.auraRegions.add(androidsAuraRegion);
		this.auraRegions.add(dragonsAuraRegion);
		this.auraRegions.add(babyAuraRegion);
		this.auraRegions.add(zamasuAuraRegion);
		this.auraRegions.add(ginyuTeamAuraRegion);
		this.auraRegions.add(bojackTeamAuraRegion);
		this.auraRegions.add(coolerAuraRegion);
	    

		try
		{

			// Atlases are built and loaded one by one inside a single try block. If one build
			// throws, every atlas after it is left unbuilt and unloaded.
			this.gameAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.gameAtlas.load();

			this.iconAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.iconAtlas.load();
			
			this.buuAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.buuAurasAtlas.load();
			
			this.friezaAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.friezaAurasAtlas.load();
			
			this.brolyAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.brolyAurasAtlas.load();
			
			this.androidAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.androidAurasAtlas.load();
			
			this.babyAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.babyAurasAtlas.load();
			
			this.ginyuAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.ginyuAurasAtlas.load();
			
			this.bojackAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.bojackAurasAtlas.load();


			
			this.backgroundAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.backgroundAtlas.load();

		}

		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		// Set outside the try block, so it becomes true even after a build failure, and
		// unloadGameTextures then unloads every non-null atlas.
		loaded = true;
	}

	/**
	 * Same steps as loadGameTextures, used when the app is not debug-signed. The only difference
	 * is the buu icon's file name, which depends on the running package name.
	 */
	private void loadGameTexturesForPackage()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

		this.gameAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.iconAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.buuAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.friezaAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.brolyAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.androidAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.babyAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.ginyuAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.bojackAurasAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		
		this.iconRegions = new ArrayList<>();
		this.auraRegions = new ArrayList<>();
		this.levelRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "level.png");
		this.linkedinRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "linkedin.png");

		
		this.barRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "bar.png");

		this.winSmileRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "win_smile.png");
		this.loseSmileRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "lose_smile.png");
		
		// The icon file name is built from two characters of the package name
		String packageName = activity.getPackageName();
		// The name is "buu_icon", then the character at index 8, then the character six from the
		// end, then ".png". For a 20-character package name, indexes 8 and 14 are used. A package
		// name shorter than 9 characters throws StringIndexOutOfBoundsException before any atlas
		// is built.
		final TextureRegion buuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "buu_icon" + packageName.charAt(8) + packageName.charAt(packageName.length() - 6) + ".png");
		final TextureRegion friezaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "frieza_icon.png");
		final TextureRegion cellRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "cell_icon.png");
		final TextureRegion brolyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameAtlas, this.activity, "broly_icon.png");
		
		final TextureRegion androidsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "androids_icon.png");
		final TextureRegion dragonsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "dragons_icon.png");
		final TextureRegion babyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "baby_icon.png");
		final TextureRegion zamasuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "zamasu_icon.png");
		final TextureRegion ginyuTeamRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "ginyu_team_icon.png");
		final TextureRegion bojackTeamRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "bojack_team_icon.png");
		final TextureRegion coolerRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iconAtlas, this.activity, "cooler_icon.png");
	
		this.iconRegions.add(buuRegion);
		this.iconRegions.add(friezaRegion);
		this.iconRegions.add(cellRegion);
		this.iconRegions.add(brolyRegion);
		this.iconRegions.add(androidsRegion);
		this.iconRegions.add(dragonsRegion);
		this.iconRegions.add(babyRegion);
		this.iconRegions.add(zamasuRegion);
		this.iconRegions.add(ginyuTeamRegion);
		this.iconRegions.add(bojackTeamRegion);
		this.iconRegions.add(coolerRegion);

		this.backgroundAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.gameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundAtlas, this.activity, "background.png");
		
		
		TiledTextureRegion buuAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(buuAurasAtlas, this.activity, "auras_buu.png", 3, 8);
		TiledTextureRegion friezaAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(friezaAurasAtlas, this.activity, "auras_frieza.png", 3, 6);
		TiledTextureRegion cellAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(friezaAurasAtlas, this.activity, "auras_cell.png", 3, 4);
		TiledTextureRegion brolyAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(brolyAurasAtlas, this.activity, "auras_broly.png", 3, 7);
		TiledTextureRegion androidsAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(androidAurasAtlas, this.activity, "auras_androids.png", 3, 9);
		TiledTextureRegion dragonsAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(androidAurasAtlas, this.activity, "auras_dragons.png", 3, 10);
		TiledTextureRegion babyAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(babyAurasAtlas, this.activity, "auras_baby.png", 3, 11);
		TiledTextureRegion zamasuAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ginyuAurasAtlas, this.activity, "auras_zamasu.png", 3, 4);
		TiledTextureRegion ginyuTeamAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ginyuAurasAtlas, this.activity, "auras_ginyu_team.png", 3, 5);
		TiledTextureRegion bojackTeamAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bojackAurasAtlas, this.activity, "auras_bojack_team.png", 3, 5);
		TiledTextureRegion coolerAuraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bojackAurasAtlas, this.activity, "auras_cooler.png", 3, 6);


		this.auraRegions.add(buuAuraRegion);
		this.auraRegions.add(friezaAuraRegion);
		this.auraRegions.add(cellAuraRegion);
		this.auraRegions.add(brolyAuraRegion);
		this.auraRegions.add(androidsAuraRegion);
		this.auraRegions.add(dragonsAuraRegion);
		this.auraRegions.add(babyAuraRegion);
		this.auraRegions.add(zamasuAuraRegion);
		this.auraRegions.add(ginyuTeamAuraRegion);
		this.auraRegions.add(bojackTeamAuraRegion);
		this.auraRegions.add(coolerAuraRegion);
	    

		try
		{

			this.gameAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.gameAtlas.load();

			this.iconAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.iconAtlas.load();
			
			this.buuAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.buuAurasAtlas.load();
			
			this.friezaAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.friezaAurasAtlas.load();
			
			this.brolyAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.brolyAurasAtlas.load();
			
			this.androidAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.androidAurasAtlas.load();
			
			this.babyAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.babyAurasAtlas.load();
			
			this.ginyuAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.ginyuAurasAtlas.load();
			
			this.bojackAurasAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.bojackAurasAtlas.load();


			
			this.backgroundAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.backgroundAtlas.load();

		}

		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
		// As in loadGameTextures, the flag is set even if an atlas build failed above.
		loaded = true;
	}
	public void unloadNothing()
	{

	}
	
	/**
	 * Loads the menu textures and then the three menu fonts. The menu background and splash are
	 * loaded by their own methods.
	 */
	public void loadMenuResources()
	{
		loadMenuTextures();
		this.loadPlaceholder();
		loadFonts();
	}
	
	/**
	 * Loads one character's tiled sprite sheet onto a new characterAuraAtlas and stores it in
	 * characterRegion. IDs 1 to 11 follow the same order as iconRegions and auraRegions, and any
	 * other ID, including 0 or a negative, falls back to the buu sheet. Each sheet has 5 columns;
	 * case 1 is 5 by 9, so 45 tiles, each a fifth of the image wide and a ninth high.
	 */
	public void loadCharacterTextures(int characterID) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		try {
			// Created before the switch so that each case only registers one sheet, then builds
			// and loads.
			characterAuraAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			switch (characterID) {
				case 1:
					characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "buu.png", 5, 9);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
				case 2:
					characterRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "frieza.png", 5, 7);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
				case 3:
					characterRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "cell.png", 5, 5);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
				case 4:
					characterRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "broly.png", 5, 8);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
				case 5:
					characterRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "androids.png", 5, 10);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
				case 6:
					characterRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "dragons.png", 5, 11);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
				case 7:
					characterRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "baby.png", 5, 12);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
				case 8:
					characterRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "zamasu.png", 5, 5);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
				case 9:
					characterRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "ginyu_team.png", 5, 6);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
				case 10:
					characterRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "bojack_team.png", 5, 6);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
				case 11:
					characterRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "cooler.png", 5, 7);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
				default:
					// Replaces the atlas made before the switch with another new one. The fallback
					// gives the same result as case 1.
					characterAuraAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
					characterRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(characterAuraAtlas, this.activity, "buu.png", 5, 9);
					characterAuraAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
					characterAuraAtlas.load();
					break;
			}
		}catch (TextureAtlasBuilderException e) {
			// Only printed. characterRegion is already assigned by then, but its atlas was not
			// loaded.
			e.printStackTrace();
		}
		
	}
	

	
	/**
	 * Chooses the texture loader from the signing certificate, then loads the game fonts and music
	 * the same way on both paths. Textures are loaded before fonts and music, so a texture
	 * exception stops the remaining loads.
	 */
	public void loadGameResources()
	{
		if (isDebugSigned(this.activity)) {
			loadGameTextures();
			loadGameFonts();
			loadMusic();
		} else{
			
			loadGameTexturesForPackage();
			loadGameFonts();
			loadMusic();
		}
	}

	/**
	 * Loads the menu background on a 450 by 740 bilinear atlas of its own, so it can be unloaded
	 * separately through unloadBackgroundAtlas. An image larger than that page makes build throw,
	 * and the error is only logged.
	 */
	public void loadBackgroundTextures()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		this.menuBackgroundAtlas = new BuildableBitmapTextureAtlas(this.activity.getTextureManager(), 450, 740, TextureOptions.BILINEAR);
		this.menuBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuBackgroundAtlas, this.activity, "background.png");
				
		try
		{

			this.menuBackgroundAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 0, 1));
			this.menuBackgroundAtlas.load();

		}

		catch (final TextureAtlasBuilderException e)
		{
			Debug.e(e); 
		}
	}


	
	/**
	 * Replaces gameFont and textFont with new fonts on new atlases; the main font is not touched.
	 * The settings match loadFonts: size 50, white fill, 2-pixel black stroke.
	 */
	public void loadGameFonts() {
		FontFactory.setAssetBasePath("font/");

		final BitmapTextureAtlas subFontTexture = new BitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.gameFont = FontFactory.createStrokeFromAsset(this.activity.getFontManager(), subFontTexture, this.activity.getAssets(), "gamefont.ttf", 50, true, Color.WHITE, 2, Color.BLACK);
		this.gameFont.load();
		
		final BitmapTextureAtlas subFontTexture2 = new BitmapTextureAtlas(this.activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textFont = FontFactory.createStrokeFromAsset(this.activity.getFontManager(), subFontTexture2, this.activity.getAssets(), "textfont.otf", 50, true, Color.WHITE, 2, Color.BLACK);
		this.textFont.load();
	}
	
	/**
	 * Creates both tracks from the mfx asset folder using the engine's music manager, so init must
	 * have stored the engine. The aura track plays at 0.7 volume.
	 */
	public void loadMusic() {
			try {
				// If this call throws IOException, auraMusic is not created either, because both
				// calls share one try block.
				this.themeMusic = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this.activity, "mfx/theme.mp3");
				this.auraMusic = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this.activity, "mfx/aura.mp3");
				this.auraMusic.setVolume(0.7f);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
	}
	/**
	 * Unloads every non-null game atlas, including the latest character atlas, but only once per
	 * load: loaded is reset at the end, so a second call does nothing until a game-texture loader
	 * runs again.
	 */
	public void unloadGameTextures() {
		if(loaded){
			if(gameAtlas!= null)
				gameAtlas.unload();
			if(characterAuraAtlas!= null)
				characterAuraAtlas.unload();
			if(buuAurasAtlas!= null)
				buuAurasAtlas.unload();
			if(iconAtlas!= null)
				iconAtlas.unload();
			if(friezaAurasAtlas!= null)
				friezaAurasAtlas.unload();
			if(brolyAurasAtlas!= null)
				brolyAurasAtlas.unload();
			if(androidAurasAtlas!= null)
				androidAurasAtlas.unload();
			if(babyAurasAtlas!= null)
				babyAurasAtlas.unload();
			if(ginyuAurasAtlas!= null)
				ginyuAurasAtlas.unload();
			if(bojackAurasAtlas!= null)
				bojackAurasAtlas.unload();
			if(backgroundAtlas!= null)
				backgroundAtlas.unload();
			loaded=false;
		}
	}
	
	/**
	 * Loads the splash image onto a 512 by 512 plain atlas at position 0,0. No build step is
	 * needed, because the region is placed by hand instead of packed.
	 */
	public void loadSplashScreen()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.splashAtlas = new BitmapTextureAtlas(this.activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		this.splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashAtlas, this.activity, "splash.png", 0, 0);
		this.splashAtlas.load();
	}

	/**
	 * Requires a previous loadSplashScreen call; otherwise splashAtlas is null and this throws.
	 * The region is nulled so that the splash cannot be drawn afterwards.
	 */
	public void unloadSplashScreen()
	{
		this.splashAtlas.unload();
		this.splashRegion = null;
	}
	
	/**
	 * Requires loadMenuTextures to have run. The atlas object and its regions are kept, so
	 * reloadMenuAtlas can upload them again later.
	 */
	public void unloadMenuAtlas()
	{
		this.menuAtlas.unload();
	}
	/**
	 * Requires loadBackgroundTextures to have run; otherwise menuBackgroundAtlas is null.
	 */
	public void unloadBackgroundAtlas()
	{
		this.menuBackgroundAtlas.unload();
	}
	/**
	 * Uploads the existing menuAtlas again. Regions taken earlier stay valid because they refer to
	 * this same atlas object.
	 */
	public void reloadMenuAtlas()
	{
		this.menuAtlas.load();
	}
	
	/**
	 * Reports the flag set by the game-texture loaders and cleared by unloadGameTextures.
	 */
	public boolean isLoaded() {
		return loaded;
	}
	/**
	 * Recreates only the theme track and leaves auraMusic as it is. An IllegalStateException or
	 * IOException is printed instead of being thrown, and themeMusic keeps its previous value.
	 */
	public void loadThemeMusic() {
		try {
			this.themeMusic = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), this.activity, "mfx/theme.mp3");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
}
