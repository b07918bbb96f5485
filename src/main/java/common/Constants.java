/*
 * Plain static fields, shared by every step without synchronisation; imagePaths starts as an empty
 * list.
 */
package common;

import java.util.ArrayList;

/**
 * State shared by the lyrical-video steps: the chosen song, its length and the saved crops.
 */
public class Constants {
    public static String audioPath;
    public static float audioDuration;
    public static ArrayList<String> imagePaths = new ArrayList<>();
}
