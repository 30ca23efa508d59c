package main;

/** The canvas under the name the game-side files use. */
public final class GameScreen extends GameCanvas {
}
