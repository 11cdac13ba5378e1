package it.hope.saiyantapevilcharacters.scene;

/**
 * What ResourceManager.init takes as the game's scene host. Nothing calls a member of it yet.
 */
public interface SceneHost
{
}
