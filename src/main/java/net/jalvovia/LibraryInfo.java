package net.jalvovia;

/**
 * Holds the group and artifact identifiers given at construction; getVersion returns a constant
 * string whatever the arguments.
 */
public class LibraryInfo {
    private final String groupId;
    private final String artifactId;

    public LibraryInfo(String language, String groupId, String artifactId) {
        this.groupId = groupId;
        this.artifactId = artifactId;
    }


    public String getGroupId() {
        return groupId;
    }

    public String getVersion() {
        return "0.1.6";
    }

    public String getArtifactId() {
        return artifactId;
    }


}
