/*
 * Keeps the score in the int prefs key score, so it reads as 0 until something writes it.
 */
package com.mx.jalsatix.crack;

/**
 * 积分，保存在PrefsCrackFile中，重启后仍在
 */
public class ScoreStore {

    public int getScore() {
        return PrefsHelper.getInt("score");
    }

    public void setScore(int score) {
        PrefsHelper.putInt("score", score);
    }
}
