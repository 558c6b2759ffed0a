/*
 * Models one note as a sound name such as "C#4" plus a duration in milliseconds, a staccato flag,
 * a fret position array and three sound ints, and converts between its spellings. Names are a
 * letter, an optional '#' and one trailing octave digit. The tab form drops '#' and lowercases
 * naturals, so "C#4" becomes "C4" and "C4" becomes "c4", and getSoundName(String) reverses that.
 * The flat checks match scale or chord titles against fixed keywords. The scale and chord name
 * methods use such checks to decide whether to respell the stored sharp as a flat, and getNoteName
 * goes back from flats to sharps.
 */
package com.soldador.learntomaster.grp.models;

import java.util.HashMap;
import java.util.Map;

public class Note {

    /**
     * String numbers run from 1 for the E_HIGH string to 6 for the E_BASS string.
     */
    public static final int E_HIGH_STRING = 1;
    public static final int B_STRING = 2;
    public static final int G_STRING = 3;
    public static final int D_STRING = 4;
    public static final int A_STRING = 5;
    public static final int E_BASS_STRING = 6;

    public static final int DEFAULT_DURATION_MS = 500;
    /**
     * Keys are the twelve sharp-spelled pitch names only; flat spellings such as "Db" have no key.
     */
    private static final Map<String,String> NOTE_TO_SOLFEGE_MAP = new HashMap<>();
    static {
        NOTE_TO_SOLFEGE_MAP.put("C", "Do");
        NOTE_TO_SOLFEGE_MAP.put("C#", "Di");
        NOTE_TO_SOLFEGE_MAP.put("D", "Re");
        NOTE_TO_SOLFEGE_MAP.put("D#", "Ri");
        NOTE_TO_SOLFEGE_MAP.put("E", "Mi");
        NOTE_TO_SOLFEGE_MAP.put("F", "Fa");
        NOTE_TO_SOLFEGE_MAP.put("F#", "Fi");
        NOTE_TO_SOLFEGE_MAP.put("G", "Sol");
        NOTE_TO_SOLFEGE_MAP.put("G#", "Si");
        NOTE_TO_SOLFEGE_MAP.put("A", "La");
        NOTE_TO_SOLFEGE_MAP.put("A#", "Li");
        NOTE_TO_SOLFEGE_MAP.put("B", "Ti");
    }
    private int durationMS;
    private String soundName;
    private int[] fretPosition;
    private int distortionSound;
    private int steelSound;
    private int acousticSound;
    private boolean isStacatto;

    /**
     * Leaves fretPosition null, the three sound ints 0 and staccato false.
     */
    public Note(String name, int durationMS) {
        this.soundName = name;
        this.durationMS = durationMS;
    }

    public Note(String name, int durationMS, boolean isStacatto) {
        this.soundName = name;
        this.durationMS = durationMS;
        this.isStacatto = isStacatto;
    }

    /**
     * Leaves isStacatto false; the array is stored by reference, so later changes the caller makes
     * to it show through getFretPosition.
     */
    public Note(int[] fretPosition, String soundName, int distortionSound,
                int steelSound, int acousticSound, int durationMS) {

        this.fretPosition = fretPosition;
        this.soundName = soundName;
        this.distortionSound = distortionSound;
        this.steelSound = steelSound;
        this.acousticSound = acousticSound;
        this.durationMS = durationMS;
    }

    public void setFretPosition(int[] fretPosition) {
        this.fretPosition = fretPosition;
    }

    public int[] getFretPosition() {
        return fretPosition;
    }

    public void setDistortionSound(int distortionSound) {
        this.distortionSound = distortionSound;
    }

    public int getDistortionSound() {
        return distortionSound;
    }

    public void setSteelSound(int steelSound) {
        this.steelSound = steelSound;
    }

    public int getSteelSound() {
        return steelSound;
    }

    public void setAcousticSound(int acousticSound) {
        this.acousticSound = acousticSound;
    }

    public int getAcousticSound() {
        return acousticSound;
    }

    public boolean isStacatto() {
        return isStacatto;
    }

    public void setStacatto(boolean stacatto) {
        isStacatto = stacatto;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public int getDurationMS() {
        return durationMS;
    }

    public void setDurationMS(int durationMS) {
        this.durationMS = durationMS;
    }

    /**
     * Sharps lose the '#' and stay uppercase while naturals are lowercased, so case alone marks a
     * sharp: "F#3" gives "F3" and "F3" gives "f3". A null soundName throws NullPointerException.
     */
    public String getTabName() {
        String result = soundName;
        if (soundName.contains("#")) {
            result = soundName.replace("#", "");
        } else {
            result = soundName.toLowerCase();
        }
        return result;
    }

    /**
     * True when the title contains "b " (a flat root then a space, as in "Bb Major") or one of the
     * listed titles; matching is case-sensitive substring search, so "C Minor Pentatonic" also
     * matches. getScaleNoteName repeats this list, so the two must change together.
     */
    public static boolean isAFlatScale(String value) {
        if (value.contains("b ")
                || value.contains("F Major")
                || value.contains("F Minor")
                || value.contains("D Minor")
                || value.contains("G Minor")
                || value.contains("C Minor")
                || value.contains("C Blues")
                || value.contains("C Adonai Malakh")
                || value.contains("C Aeolian")
                || value.contains("C Altered")
                || value.contains("C Bepop Dominant")
                || value.contains("C Dorian")
                || value.contains("C Double Harmonic")
                || value.contains("C Flamenco")
                || value.contains("C Half Diminished")
                || value.contains("C Harmonic Major")
                || value.contains("C Harmonic Minor")
                || value.contains("C Insen")
                || value.contains("C Iwato")
                || value.contains("C Locrian")
                || value.contains("C Mixolydian")
                || value.contains("C Neopolitan")
                || value.contains("C Persian")
                || value.contains("C Phrygian")) {
            return true;
        }

        return false;
    }

    /**
     * Matches names ending in a flat root with the suffixes shown, as "Eb7" ends with "b7", or
     * ending in the listed F, D, C and G chords, or containing the listed titles; "Bb" is true
     * through endsWith("b") while "G" is false.
     */
    public static boolean isAFlatChord(String value) {
        if (
                value.contains("b ")
                || value.endsWith("b")
                        || value.endsWith("b7")
                        || value.endsWith("bm")
                        || value.endsWith("bm7")
                        || value.endsWith("bDim")
                        || value.endsWith("bAug")

                        || value.endsWith("F")
                        || value.endsWith("F7")
                        || value.endsWith("Fm")
                        || value.endsWith("Fm7")
                        || value.endsWith("FDim")

                        || value.endsWith("Dm")
                        || value.endsWith("Dm7")
                        || value.endsWith("DDim")

                        || value.endsWith("Cm")
                        || value.endsWith("Cm7")
                        || value.endsWith("CDim")

                        || value.endsWith("Gm")
                        || value.endsWith("Gm7")
                        || value.endsWith("GDim")

                        || value.contains("F Major")
                || value.contains("F Minor")
                        || value.contains("D Minor")
                        || value.contains("G Minor")
                        || value.contains("C Minor")
                        || value.contains("F Maj")
                        ) {
            return true;
        }
        return false;
    }

    /**
     * Returns value unchanged unless addOctave is set; then a sharp is respelled as its flat, so
     * "G#3" gives "Ab3". The octave is the first digit from 2 to 6 found in that order, defaulting
     * to 2, so "C#1" gives "Db2". Naturals such as "E4" come back as they are, and no instance
     * field is read.
     */
    public String getChordNoteName(String value, boolean addOctave) {
        String result = value;
        if (addOctave) {
            String octave = "2";
            if (value.contains("2")) {
                octave = "2";
            } else if (value.contains("3")) {
                octave = "3";
            } else if (value.contains("4")) {
                octave = "4";
            } else if (value.contains("5")) {
                octave = "5";
            } else if (value.contains("6")) {
                octave = "6";
            }

            if (value.contains("C#")) {
                result = "Db".concat(octave);
            } else if (value.contains("D#")) {
                result = "Eb".concat(octave);
            } else if (value.contains("F#")) {
                result = "Gb".concat(octave);
            } else if (value.contains("G#")) {
                result = "Ab".concat(octave);
            } else if (value.contains("A#")) {
                result = "Bb".concat(octave);
            }
        }

        return result;
    }

    /**
     * Returns the solfege name of the note (converts notes to do re mi fa sol la ti)
     *
     * @return The solfege name of the note.
     */
    public String getSolfegeName() {
        // Null and one-character names are returned as they are, since there is no room for both a
        // pitch and an octave digit.
        if (soundName == null || soundName.length() < 2) {
            return soundName;
        }
        String postFix = soundName.substring(soundName.length() - 1); // Get last character of name representing octave
        String name = soundName.substring(0,soundName.length() - 1);
        // Unmapped pitches such as flats pass through, so "Db4" stays "Db4" while "C#4" becomes
        // "Di4".
        name = NOTE_TO_SOLFEGE_MAP.getOrDefault(name, name);
        return name + postFix;
    }

    /**
     * Expects a tab name as made by getTabName. The letter tests run over the whole string in the
     * order shown and the first hit wins, so "C4" (tab for C#4) gives "Di4" while "c4" gives
     * "Do4". An unknown letter yields just the last character, and an empty string makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public static String getSolfegeNameFromTabName(String tabName) {
        String postFix = tabName.substring(tabName.length() - 1, tabName.length());
        String name = tabName.substring(0,tabName.length() - 1);
        name = (tabName.contains("c")) ? "Do" :
                (tabName.contains("C")) ? "Di" :
                (tabName.contains("d")) ? "Re" :
                (tabName.contains("D")) ? "Ri" :
                (tabName.contains("e")) ? "Mi" :
                (tabName.contains("f")) ? "Fa" :
                (tabName.contains("F")) ? "Fi" :
                (tabName.contains("g")) ? "Sol" :
                (tabName.contains("G")) ? "Si" :
                (tabName.contains("a")) ? "La" :
                (tabName.contains("A")) ? "Li" :
                (tabName.contains("b")) ? "Ti" : "";
        return name + postFix;
    }
    /**
     * Respells the stored sharp as a flat when the chord name contains "b", "m" or "Dim", so
     * soundName "G#3" with chord "Ebm" gives "Ab3"; otherwise soundName is returned unchanged. A
     * null chord name returns null. Octave handling is the same as in getChordNoteName.
     */
    public String getScaleNoteNameFromChord(String value) {
        if (value == null) {
            return null;
        }
        String result = soundName;
        if (value.contains("b") || value.contains("m") || value.contains("Dim") ) {
            String noteValue = result;
            String octave = "2";
            if (noteValue.contains("2")) {
                octave = "2";
            } else if (noteValue.contains("3")) {
                octave = "3";
            } else if (noteValue.contains("4")) {
                octave = "4";
            } else if (noteValue.contains("5")) {
                octave = "5";
            } else if (noteValue.contains("6")) {
                octave = "6";
            }

            if (noteValue.contains("C#")) {
                result = "Db".concat(octave);
            } else if (noteValue.contains("D#")) {
                result = "Eb".concat(octave);
            } else if (noteValue.contains("F#")) {
                result = "Gb".concat(octave);
            } else if (noteValue.contains("G#")) {
                result = "Ab".concat(octave);
            } else if (noteValue.contains("A#")) {
                result = "Bb".concat(octave);
            }
        }
        return result;
    }
    /**
     * Same respelling as getScaleNoteNameFromChord, but chosen by the scale-title keywords of
     * isAFlatScale, so soundName "A#4" with "F Major" gives "Bb4". A null value throws
     * NullPointerException.
     */
    public String getScaleNoteName(String value) {
        String result = soundName;
        if (
                value.contains("b ")
                        || value.contains("F Major")
                        || value.contains("F Minor")
                        || value.contains("D Minor")
                        || value.contains("G Minor")
                        || value.contains("C Minor")
                        || value.contains("C Blues")
                        || value.contains("C Adonai Malakh")
                        || value.contains("C Aeolian")
                        || value.contains("C Altered")
                        || value.contains("C Bepop Dominant")
                        || value.contains("C Dorian")
                        || value.contains("C Double Harmonic")
                        || value.contains("C Flamenco")
                        || value.contains("C Half Diminished")
                        || value.contains("C Harmonic Major")
                        || value.contains("C Harmonic Minor")
                        || value.contains("C Insen")
                        || value.contains("C Iwato")
                        || value.contains("C Locrian")
                        || value.contains("C Mixolydian")
                        || value.contains("C Neopolitan")
                        || value.contains("C Persian")
                        || value.contains("C Phrygian")
                        ) {

            String noteValue = result;
            String octave = "2";
            if (noteValue.contains("2")) {
                octave = "2";
            } else if (noteValue.contains("3")) {
                octave = "3";
            } else if (noteValue.contains("4")) {
                octave = "4";
            } else if (noteValue.contains("5")) {
                octave = "5";
            } else if (noteValue.contains("6")) {
                octave = "6";
            }

            if (noteValue.contains("C#")) {
                result = "Db".concat(octave);
            } else if (noteValue.contains("D#")) {
                result = "Eb".concat(octave);
            } else if (noteValue.contains("F#")) {
                result = "Gb".concat(octave);
            } else if (noteValue.contains("G#")) {
                result = "Ab".concat(octave);
            } else if (noteValue.contains("A#")) {
                result = "Bb".concat(octave);
            }
        }
        return result;
    }

    /**
     * Converts flats to sharps for any value containing a lowercase "b", so "Bb3" gives "A#3" and
     * "Eb5" gives "D#5", with the octave found as in getChordNoteName. Any other value containing
     * "b" becomes "C4", and values without "b" are returned unchanged.
     */
    public static String getNoteName(String value) {
        String result = value;
        if (value.contains("b")) {
            String octave = "2";
            if (value.contains("2")) {
                octave = "2";
            } else if (value.contains("3")) {
                octave = "3";
            } else if (value.contains("4")) {
                octave = "4";
            } else if (value.contains("5")) {
                octave = "5";
            } else if (value.contains("6")) {
                octave = "6";
            }

            if (value.contains("Db")) {
                result = "C#".concat(octave);
            } else if (value.contains("Eb")) {
                result = "D#".concat(octave);
            } else if (value.contains("Gb")) {
                result = "F#".concat(octave);
            } else if (value.contains("Ab")) {
                result = "G#".concat(octave);
            } else if (value.contains("Bb")) {
                result = "A#".concat(octave);
            } else {
                result = "C4";
            }
        }
        return result;
    }

    /**
     * Inverse of getTabName: uppercase letters become sharps and lowercase letters become
     * naturals, so "F3" gives "F#3" and "a2" gives "A2". Only the first letter matched in the
     * order shown counts, and no match leaves just the last character.
     */
    public static String getSoundName(String tabName) {
        String postFix = tabName.substring(tabName.length() - 1, tabName.length());
        String name = tabName.substring(0,tabName.length() - 1);
        name = (tabName.contains("c")) ? "C" :
                (tabName.contains("C")) ? "C#" :
                (tabName.contains("d")) ? "D" :
                (tabName.contains("D")) ? "D#" :
                (tabName.contains("e")) ? "E" :
                (tabName.contains("f")) ? "F" :
                (tabName.contains("F")) ? "F#" :
                (tabName.contains("g")) ? "G" :
                (tabName.contains("G")) ? "G#" :
                (tabName.contains("a")) ? "A" :
                (tabName.contains("A")) ? "A#" :
                (tabName.contains("b")) ? "B" : "";
        return name + postFix;
    }

    /**
     * Equality and hashCode both use only distortionSound, so notes with different names but the
     * same distortionSound are equal and fall in the same hash bucket.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Note))
            return false;

        return distortionSound == ((Note) obj).getDistortionSound();
    }

    @Override
    public int hashCode() {
        return distortionSound;
    }

    public String toString() {
        return soundName;
    }
}
