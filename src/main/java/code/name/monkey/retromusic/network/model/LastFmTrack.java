/*
 * Gson model for a track-info response: one Track with its name, wiki, top tags, album and artist.
 * Nested objects mirror the JSON layout, and annotations map keys that are not valid Java names,
 * such as "@attr" and "#text". Most values, including the album position, are strings exactly as
 * received. Unlike the album model's list, the image and tag lists here start as null, so callers
 * must check them for null.
 */
package code.name.monkey.retromusic.network.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LastFmTrack {

    private Track track;

    public Track getTrack() {
        return track;
    }

    public void setTrack(Track track) {
        this.track = track;
    }

    public static class Track {

        /**
         * The annotation repeats the field's own name, so the mapping is the same as without it.
         */
        @SerializedName("name")
        private String name;
        private Wiki wiki;
        private Toptags toptags;
        private Album album;
        private Artist artist;

        public Album getAlbum() {
            return album;
        }

        public String getName() {
            return name;
        }

        public Toptags getToptags() {
            return toptags;
        }

        public Wiki getWiki() {
            return wiki;
        }

        public static class Album {

            @SerializedName("@attr")
            private Attr attr;
            private String artist;
            private String title;
            /**
             * Null by default: a response with no image list leaves getImage() returning null, not
             * an empty list.
             */
            private List<Image> image = null;

            public String getArtist() {
                return artist;
            }

            public Attr getAttr() {
                return attr;
            }

            public List<Image> getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }


            public void setArtist(String artist) {
                this.artist = artist;
            }

            public void setAttr(Attr attr) {
                this.attr = attr;
            }

            public void setImage(List<Image> image) {
                this.image = image;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public static class Attr {
                /**
                 * The position stays a string, so it must be parsed before any numeric use.
                 */
                private String position;

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }
            }

            public class Image {
                /**
                 * Maps the JSON "#text" key onto text, which holds the image value for each size.
                 */
                @SerializedName("#text")
                private String text;
                private String size;

                public String getSize() {
                    return size;
                }

                public String getText() {
                    return text;
                }

            }
        }

        public static class Toptags {

            /**
             * Final and initialised to null with no setter, so getTag() gives null unless
             * deserialization sets it.
             */
            private final List<Tag> tag = null;

            public List<Tag> getTag() {
                return tag;
            }

            public static class Tag {
                private String name;


                public String getName() {
                    return name;
                }

            }

        }

        /**
         * Keeps only the publish value, unlike the album model's wiki, which also has content.
         */
        public static class Wiki {
            private String published;

            public String getPublished() {
                return published;
            }

            public void setPublished(String published) {
                this.published = published;
            }
        }

        public static class Artist {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }


}
