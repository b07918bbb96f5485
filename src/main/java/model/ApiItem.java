/*
 * An immutable value object: three strings fixed by the constructor and read through getters, with
 * no checks, so any of them may be null or empty.
 */
package model;

/**
 * One entry of the other-apps list: its name, logo URL and link.
 */
public class ApiItem {
    private final String name;
    private final String image;
    private final String url;

    public ApiItem(String name, String image, String url) {
        this.name = name;
        this.image = image;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
