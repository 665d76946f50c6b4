/*
 * Holds every game sound and the background music in static fields and plays them only when sound
 * is switched on. loadSounds must run first: it fills the fields and takes the settings object
 * that each play method checks, so a play call before it throws a NullPointerException.
 * releaseSounds disposes whatever was loaded.
 */
package unnamed;

public class SoundManager {
	
	public static GameContext settings;
	
	public static Sound buttonPressSound;
	public static Sound blackjackSound;
	public static Sound blackjackWinSound;
	public static Sound bonusSound;
	public static Sound drawSound;
	public static Sound winSound;
	public static Sound youBustedSound;
	public static Sound dealerBustedSound;
	
	public static Sound tapChip1Sound;
	public static Sound tapChip2Sound;
	public static Sound tapChip3Sound;
	public static Sound tapChip4Sound;
	
	public static Sound cardThrowSound;
	public static Sound notificationSound;
	public static Sound magicSound;

	public static Music music;
			
	public static void loadSounds() {
		// The application listener is kept as the settings source; isSoundOn() on it decides
		// whether anything plays.
		settings = Engine.app.getApplicationListener();
						
		buttonPressSound = Engine.audio.newSound(Engine.files.internal("sound/button_press.wav"));
		
		blackjackSound = Engine.audio.newSound(Engine.files.internal("sound/blackjack.mp3"));
		blackjackWinSound = Engine.audio.newSound(Engine.files.internal("sound/blackjack_win1.mp3"));
		drawSound = Engine.audio.newSound(Engine.files.internal("sound/its_a_draw.mp3"));
		
		winSound = Engine.audio.newSound(Engine.files.internal("sound/win.wav"));
		
		tapChip1Sound = Engine.audio.newSound(Engine.files.internal("sound/tap_chip_1.wav"));
		tapChip2Sound = Engine.audio.newSound(Engine.files.internal("sound/tap_chip_2.wav"));
		tapChip3Sound = Engine.audio.newSound(Engine.files.internal("sound/tap_chip_3.wav"));
		tapChip4Sound = Engine.audio.newSound(Engine.files.internal("sound/tap_chip_4.wav"));
		
		cardThrowSound = Engine.audio.newSound(Engine.files.internal("sound/card_throw.mp3"));
		youBustedSound = Engine.audio.newSound(Engine.files.internal("sound/you_busted.mp3"));
		
		magicSound = Engine.audio.newSound(Engine.files.internal("sound/magic.mp3"));
		
		notificationSound = Engine.audio.newSound(Engine.files.internal("sound/notification sound.mp3"));
		dealerBustedSound = Engine.audio.newSound(Engine.files.internal("sound/dealer_busted.mp3"));
		bonusSound = Engine.audio.newSound(Engine.files.internal("sound/bonus_sound.mp3"));
		
		music = Engine.audio.newMusic(Engine.files.internal("sound/music.mp3"));
		// The single music track repeats until paused or disposed.
		music.setLooping(true);
	}
	
	/**
	 * Each field is checked for null, so this can run even if loadSounds never ran or did not
	 * reach every field.
	 */
	public static void releaseSounds() {
		if (buttonPressSound != null) buttonPressSound.dispose();
		
		if (blackjackSound != null) blackjackSound.dispose();
		if (blackjackWinSound != null) blackjackWinSound.dispose();
		if (drawSound != null) drawSound.dispose();
		
		if (winSound != null) winSound.dispose();
		
		if (tapChip1Sound != null) tapChip1Sound.dispose();
		if (tapChip2Sound != null) tapChip2Sound.dispose();
		if (tapChip3Sound != null) tapChip3Sound.dispose();
		if (tapChip4Sound != null) tapChip4Sound.dispose();
		
		if (cardThrowSound != null) cardThrowSound.dispose();
		
		if (notificationSound != null) notificationSound.dispose();
		if (magicSound != null) magicSound.dispose();
		if (youBustedSound != null) youBustedSound.dispose();
		if (dealerBustedSound != null) dealerBustedSound.dispose();
		if (bonusSound != null) bonusSound.dispose();
		if (music != null) music.dispose();
	}
	
	/**
	 * Returns the id from play(), or 0 when sound is off and nothing was played.
	 */
	public static long playSound(Sound sound) {
		long id = 0;
				
		if (settings.isSoundOn()) id = sound.play();
		
		return id;
	}
	
	public static long playSoundAtVolume(Sound sound, float volume) {
		long id = 0;
		
		// Same as playSound, but passes the given volume to play().
		if (settings.isSoundOn()) id = sound.play(volume);
		
		return id;
	}

	public static void playMusic() {
		// The isPlaying check keeps a track that is already running from being started again.
		if (settings.isSoundOn() && !music.isPlaying()) music.play();
	}
	
	public static void playButtonPress() {
		if (settings.isSoundOn()) playSound(SoundManager.buttonPressSound);
	}
	
	public static void setMusicVolume(float volume) {
		if (music != null) music.setVolume(volume);		
	}
	
	/**
	 * Unlike setMusicVolume, this does not check music for null, so it needs loadSounds to have
	 * run.
	 */
	public static void pauseMusic() {
		if (music.isPlaying()) music.pause();		
	}
}
