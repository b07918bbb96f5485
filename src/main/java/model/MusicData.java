/*
 * A single mutable field, zero until it is set; LyricalApplication holds one instance.
 */
package model;

/**
 * The audio prepared for the video; duration in milliseconds.
 */
public class MusicData {
    public int duration;
}
