/*
 * Maps numeric ids to asset file names by formatting each id into a fixed name pattern, giving one
 * name per id in the array forms. It holds no state beyond the eager singleton instance.
 */
package com.caltenor.andengine;

public class GameManager {

    private static GameManager ourInstance = new GameManager();

    public static GameManager getInstance() {
        return ourInstance;
    }

    private GameManager() {
    }

    public String[] parseMusiciansResource(int[] musiciansId) {
        // A null array throws NullPointerException; an empty array yields an empty result.
        String[] musicians = new String[musiciansId.length];
        // %02d pads to at least two digits: id 7 gives musician07_home.png and id 123 gives
        // musician123_home.png.
        String MUSICIAN_PATTERN = "musician%02d_home.png";
        for (int i = 0; i < musiciansId.length; i++) {
            int targetId = musiciansId[i];
            musicians[i] = String.format(MUSICIAN_PATTERN, targetId);
        }
        return musicians;
    }


    public String parseMusiciansResource(int musiciansId) {
        String MUSICIAN_PATTERN = "musician%02d_home.png";
        return String.format(MUSICIAN_PATTERN, musiciansId);
    }

    public String[] parseSpiesResource(int[] spiesId) {
        String[] spies = new String[spiesId.length];
        String SPIES_PATTERN = "tg_%02d_home.png";
        for (int i = 0; i < spiesId.length; i++) {
            int targetId = spiesId[i];
            spies[i] = String.format(SPIES_PATTERN, targetId);
        }
        return spies;
    }

    public String parseGameBackendsResource(int backendId) {
        // %d adds no padding, so id 3 gives map3_playing_bg.png, unlike the two-digit musician and
        // spy names.
        String BACKENDS_PATTERN = "map%d_playing_bg.png";
        return String.format(BACKENDS_PATTERN, backendId);
    }

    public String parseGamePlayendsResource(int playendId) {
        String PLAYENDS_PATTERN = "map%d_playend_bg.png";
        return String.format(PLAYENDS_PATTERN, playendId);
    }

    public String parseGameBgmResource(int bgmId) {
        String Bgm_PATTERN = "bgm%d.mp3";
        return String.format(Bgm_PATTERN, bgmId);
    }
}
