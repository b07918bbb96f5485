// Stand-in for the gallery library's picked-media item (no registry serves that library): b() is
// the picked file's path.
package ra;

public class b_2 {
    private final String path;

    public b_2(String path) {
        this.path = path;
    }

    public String b() {
        return path;
    }
}
