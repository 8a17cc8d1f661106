package refactor;

/** Something that can be written back to the file system. */
public interface Saveable {

    /** Write it back to the file system. */
    void save();
}
