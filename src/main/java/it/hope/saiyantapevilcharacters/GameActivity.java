/*
 * Starts the game's resources as soon as the engine exists. ResourceManager.init receives the
 * engine, this activity as both context and scene host, and the vertex buffer manager, and then
 * the splash loads.
 */
package it.hope.saiyantapevilcharacters;

import it.hope.saiyantapevilcharacters.resources.ResourceManager;
import it.hope.saiyantapevilcharacters.scene.SceneHost;

import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The launcher activity: once the engine exists it hands it to ResourceManager and loads the
 * splash screen.
 */
public class GameActivity extends SimpleBaseGameActivity implements SceneHost
{
	@Override
	protected void onCreateResources()
	{
		ResourceManager.init(this.getEngine(), this, this, this.getVertexBufferObjectManager());
		ResourceManager.getInstance().loadSplashScreen();
	}
}
