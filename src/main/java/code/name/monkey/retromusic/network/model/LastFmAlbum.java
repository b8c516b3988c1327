/*
 * Gson model for an album-info response, with the JSON object names mapped onto the field names.
 * The outer object holds one Album. Album carries the name, an image list, tags, wiki text, and
 * listener and play counts. The counts are kept as strings just as they arrive, so any arithmetic
 * on them needs parsing first.
 */
package code.name.monkey.retromusic.network.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LastFmAlbum {

    private Album album;

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    public static class Album {

        private String name;

        /**
         * Starts as an empty list, so getImage() returns an empty list rather than null when the
         * object is created through its constructor and no image list is set.
         */
        private List<Image> image = new ArrayList<>();

        private Tags tags;

        /**
         * These counts are public fields as well as having accessors, so they can be changed
         * without the setters.
         */
        public String listeners;

        public String playcount;


        private Wiki wiki;


        public List<Image> getImage() {
            return image;
        }


        public String getListeners() {
            return listeners;
        }


        public String getName() {
            return name;
        }


        public String getPlaycount() {
            return playcount;
        }

        public Tags getTags() {
            return tags;
        }

        public Wiki getWiki() {
            return wiki;
        }


        public void setImage(List<Image> image) {
            this.image = image;
        }

        public void setListeners(String listeners) {
            this.listeners = listeners;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlaycount(String playcount) {
            this.playcount = playcount;
        }

        public void setWiki(Wiki wiki) {
            this.wiki = wiki;
        }

        public class Tags {
            /**
             * Final, initialised to null and without a setter, so getTag() returns null unless
             * deserialization fills it in.
             */
            private final List<Tag> tag = null;

            public List<Tag> getTag() {
                return tag;
            }

        }

        public class Wiki {
            private String published;
            private String content;


            public String getContent() {
                return content;
            }

            public String getPublished() {
                return published;
            }


            public void setContent(String content) {
                this.content = content;
            }

            public void setPublished(String published) {
                this.published = published;
            }
        }

        public static class Image {

            /**
             * The JSON key "#text" cannot be a Java identifier, so this annotation maps it onto
             * the Text field.
             */
            @SerializedName("#text")
            private String Text;

            private String size;

            public String getSize() {
                return size;
            }

            public String getText() {
                return Text;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setText(String text) {
                Text = text;
            }

        }

        /**
         * Holds a tag's name and url, and has no setters.
         */
        public class Tag {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

        }
    }


}
