/*
 * Drives the ResourceManager singleton through real activities under Robolectric and checks each
 * load and unload against the image assets themselves. Every test starts an activity first, which
 * runs init and loads the splash, and then calls the method under test on the same shared
 * instance. Several tests null fields before loading, so an older value left in that instance
 * cannot satisfy an assertion. sign installs a package record with a certificate from the test
 * resources, and the package name together with that certificate decides whether loadGameResources
 * succeeds.
 */
package it.hope.saiyantapevilcharacters.resources;

import static it.hope.saiyantapevilcharacters.GameActivityTest.assertRegion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import it.hope.saiyantapevilcharacters.GameActivity;

import java.io.InputStream;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest
{
	/**
	 * Character asset names in the order the tests expect in iconRegions and auraRegions. Ids
	 * given to loadCharacterTextures count from 1 in this order, so id 3 is index 2, cell.
	 */
	private static final String[] CHARACTERS = { "buu", "frieza", "cell", "broly", "androids", "dragons", "baby", "zamasu", "ginyu_team", "bojack_team", "cooler" };
	/**
	 * Tile count each aura sheet must have, paired by index with CHARACTERS: auras_buu has 24 and
	 * auras_cooler has 18.
	 */
	private static final int[] AURA_TILES = { 24, 18, 12, 21, 27, 30, 33, 12, 15, 15, 18 };

	/** The same activity under another package name, as a renamed copy of the game would be. */
	public static class RenamedGameActivity extends GameActivity
	{
		@Override
		public String getPackageName()
		{
			// Only the package name differs. Under this name the last signing test expects loading
			// to work with debug.cer and to throw with other.cer.
			return "com.example.renamedgame";
		}
	}

	private final ResourceManager resources = ResourceManager.getInstance();

	private <T extends GameActivity> T start(Class<T> activityClass)
	{
		// setup takes the activity through create, so when this returns onCreateResources has
		// already run init and loaded the splash.
		return Robolectric.buildActivity(activityClass).setup().get();
	}

	/** Gives the activity's package a signing certificate, as a signed app always has. */
	private void sign(GameActivity activity, String certificate) throws Exception
	{
		PackageInfo info = new PackageInfo();
		info.packageName = activity.getPackageName();
		// The certificate comes from the test classpath under /certs/. A name that is not there
		// gives a null stream and a NullPointerException at readAllBytes.
		try (InputStream in = getClass().getResourceAsStream("/certs/" + certificate))
		{
			info.signatures = new Signature[] { new Signature(in.readAllBytes()) };
		}
		// The last signing test relies on a second install under the same package name replacing
		// the first record.
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	private boolean loaded(GameActivity activity, ITextureRegion region)
	{
		// This asks about the region's whole atlas, so regions that share an atlas read as loaded
		// or unloaded together.
		return activity.getTextureManager().isTextureLoaded(region.getTexture());
	}

	private boolean loaded(GameActivity activity, Font font)
	{
		return activity.getFontManager().isFontLoaded(font);
	}

	private void assertGameTextures(GameActivity activity) throws Exception
	{
		// Both lists must hold exactly one entry per character, 11 in all.
		assertEquals(CHARACTERS.length, resources.iconRegions.size());
		assertEquals(CHARACTERS.length, resources.auraRegions.size());
		for (int i = 0; i < CHARACTERS.length; i++)
		{
			// Only Buu's icon has a different asset name, buu_iconsa.png; the others follow
			// name_icon.png.
			String icon = i == 0 ? "buu_iconsa" : CHARACTERS[i] + "_icon";
			assertRegion(activity, "gfx/game/" + icon + ".png", (ITextureRegion) resources.iconRegions.get(i));
			ITiledTextureRegion aura = (ITiledTextureRegion) resources.auraRegions.get(i);
			assertRegion(activity, "gfx/game/auras_" + CHARACTERS[i] + ".png", aura);
			// The character name is the assertion message, so a wrong tile count names its sheet.
			assertEquals(CHARACTERS[i], AURA_TILES[i], aura.getTileCount());
		}
		assertRegion(activity, "gfx/game/bar.png", resources.barRegion);
		assertRegion(activity, "gfx/game/level.png", resources.levelRegion);
		assertRegion(activity, "gfx/game/linkedin.png", resources.linkedinRegion);
		assertRegion(activity, "gfx/game/win_smile.png", resources.winSmileRegion);
		assertRegion(activity, "gfx/game/lose_smile.png", resources.loseSmileRegion);
		assertRegion(activity, "gfx/game/background.png", resources.gameBackgroundRegion);
		// isLoaded must be true once the game textures are in.
		assertTrue(resources.isLoaded());
	}

	@Test
	public void unloadSplashScreenUnloadsItsAtlas()
	{
		GameActivity activity = start(GameActivity.class);
		// The region is kept before unloading because unloadSplashScreen also clears splashRegion,
		// as the last assert shows.
		ITextureRegion splash = resources.splashRegion;
		resources.unloadSplashScreen();
		assertFalse(loaded(activity, splash));
		assertNull(resources.splashRegion);
	}

	@Test
	public void menuResourcesLoadAndMenuAtlasReloads() throws Exception
	{
		GameActivity activity = start(GameActivity.class);
		resources.loadMenuResources();
		assertRegion(activity, "gfx/menu/play2.png", resources.playRegion);
		assertRegion(activity, "gfx/menu/playcontour.png", resources.playContourRegion);
		assertRegion(activity, "gfx/menu/title.png", resources.titleRegion);
		assertRegion(activity, "gfx/menu/multiplayer.png", resources.multiplayerRegion);
		assertRegion(activity, "gfx/menu/arcade.png", resources.arcadeRegion);
		assertRegion(activity, "gfx/menu/goku.png", resources.gokuRegion);
		// goku.png is a tiled sheet of 2 tiles.
		assertEquals(2, resources.gokuRegion.getTileCount());
		assertTrue(loaded(activity, resources.font));
		assertTrue(loaded(activity, resources.gameFont));
		assertTrue(loaded(activity, resources.textFont));

		// The atlas is captured so that the reload can be shown to reuse this same object rather
		// than build a new one.
		BitmapTextureAtlas menuAtlas = resources.playRegion.getTexture();
		resources.unloadMenuAtlas();
		assertFalse(activity.getTextureManager().isTextureLoaded(menuAtlas));
		resources.reloadMenuAtlas();
		assertTrue(activity.getTextureManager().isTextureLoaded(menuAtlas));
		assertSame(menuAtlas, resources.playRegion.getTexture());
	}

	@Test
	public void menuBackgroundLoadsAndUnloads() throws Exception
	{
		GameActivity activity = start(GameActivity.class);
		resources.loadBackgroundTextures();
		assertRegion(activity, "gfx/menu/background.png", resources.menuBackgroundRegion);
		resources.unloadBackgroundAtlas();
		// menuBackgroundRegion stays set after the unload; only its atlas is unloaded, otherwise
		// this line would throw on null.
		assertFalse(loaded(activity, resources.menuBackgroundRegion));
	}

	@Test
	public void gameResourcesLoad() throws Exception
	{
		GameActivity activity = start(GameActivity.class);
		// Signed with debug.cer, under which loadGameResources succeeds for the game's own
		// package.
		sign(activity, "debug.cer");
		// These are nulled first so the asserts below pass only on objects this call creates.
		resources.gameFont = resources.textFont = null;
		resources.themeMusic = resources.auraMusic = null;
		resources.loadGameResources();
		assertGameTextures(activity);
		assertTrue(loaded(activity, resources.gameFont));
		assertTrue(loaded(activity, resources.textFont));
		assertNotNull(resources.themeMusic);
		// auraMusic must be set to 0.7, within 0.0001 for float rounding; a Music that is never
		// set reads 1.
		assertEquals(0.7f, resources.auraMusic.getVolume(), 0.0001f);
	}

	@Test
	public void signingPicksTheLoaderAndPackageCheckStays() throws Exception
	{
		GameActivity activity = start(GameActivity.class);
		// With the game's own package name, other.cer still loads everything.
		sign(activity, "other.cer");
		resources.gameFont = null;
		resources.themeMusic = null;
		resources.loadGameResources();
		assertGameTextures(activity);
		assertTrue(loaded(activity, resources.gameFont));
		assertNotNull(resources.themeMusic);

		// Starting a second activity re-runs init, so from here on resources loads into renamed's
		// managers.
		GameActivity renamed = start(RenamedGameActivity.class);
		sign(renamed, "debug.cer");
		resources.loadGameResources();
		assertGameTextures(renamed);

		// Same renamed package, now signed with other.cer: loading must fail with
		// IllegalArgumentException.
		sign(renamed, "other.cer");
		assertThrows(IllegalArgumentException.class, resources::loadGameResources);
	}

	@Test
	public void characterIdPicksItsSheet() throws Exception
	{
		GameActivity activity = start(GameActivity.class);
		// Id 3 is index 2, cell, whose sheet has 25 tiles; id 7 is index 6, baby, with 60 tiles.
		resources.loadCharacterTextures(3);
		assertRegion(activity, "gfx/game/cell.png", resources.characterRegion);
		assertEquals(25, resources.characterRegion.getTileCount());
		resources.loadCharacterTextures(7);
		assertRegion(activity, "gfx/game/baby.png", resources.characterRegion);
		assertEquals(60, resources.characterRegion.getTileCount());
	}

	@Test
	public void unknownCharacterIdFallsBackToBuu() throws Exception
	{
		GameActivity activity = start(GameActivity.class);
		// 0 is below the first id and 12 is one past the eleventh; both must load buu.png with its
		// 45 tiles.
		for (int id : new int[] { 0, 12 })
		{
			resources.loadCharacterTextures(id);
			assertRegion(activity, "gfx/game/buu.png", resources.characterRegion);
			assertEquals(45, resources.characterRegion.getTileCount());
		}
	}

	@Test
	public void gameFontsAreRecreated()
	{
		GameActivity activity = start(GameActivity.class);
		resources.loadMenuResources();
		Font font = resources.font;
		Font gameFont = resources.gameFont;
		Font textFont = resources.textFont;
		resources.loadGameFonts();
		// font survives loadGameFonts unchanged, while gameFont and textFont are replaced by new
		// objects that are loaded.
		assertSame(font, resources.font);
		assertNotSame(gameFont, resources.gameFont);
		assertNotSame(textFont, resources.textFont);
		assertTrue(loaded(activity, resources.gameFont));
		assertTrue(loaded(activity, resources.textFont));
	}

	@Test
	public void themeMusicIsRecreated()
	{
		start(GameActivity.class);
		resources.loadThemeMusic();
		Object theme = resources.themeMusic;
		// Each call must build a new Music rather than keep the first one.
		resources.loadThemeMusic();
		assertNotNull(resources.themeMusic);
		assertNotSame(theme, resources.themeMusic);
	}

	@Test
	public void unloadGameTexturesUnloadsOnlyOnce() throws Exception
	{
		GameActivity activity = start(GameActivity.class);
		sign(activity, "debug.cer");
		resources.loadGameResources();
		// Id 1 is buu, so its character sheet is also loaded before the unload.
		resources.loadCharacterTextures(1);
		resources.unloadGameTextures();
		assertFalse(resources.isLoaded());
		assertFalse(loaded(activity, resources.levelRegion));
		assertFalse(loaded(activity, resources.characterRegion));
		// Every aura atlas must be unloaded, not just the first.
		for (Object aura : resources.auraRegions)
		{
			assertFalse(loaded(activity, (ITextureRegion) aura));
		}
		// Index 4 is the androids icon; checking this one icon's atlas covers the icons.
		assertFalse(loaded(activity, (ITextureRegion) resources.iconRegions.get(4)));
		assertFalse(loaded(activity, resources.gameBackgroundRegion));

		// the guard: with no game textures loaded, a call changes nothing
		resources.loadCharacterTextures(1);
		// isLoaded is false here, so the character atlas loaded on the line above must stay
		// loaded.
		resources.unloadGameTextures();
		assertTrue(loaded(activity, resources.characterRegion));
		assertFalse(resources.isLoaded());
	}
}
