/*
 * Article detail bean: the common fields come from DetailItem and the article body sits two levels
 * down, reached as get_embedded().getArticle().
 */
package fr.tf1.connect.basetype.detail.article;

import fr.tf1.connect.basetype.detail.DetailItem;

import java.io.Serializable;

/**
 * {..., "_embedded": {"article": {"author", "contentText" (HTML)}}}
 */
public class Article extends DetailItem {

    private static final long serialVersionUID = 1L;

    /**
     * The leading underscore lets Gson map the field straight to the JSON key; renaming it would
     * leave the field null after parsing.
     */
    private Embedded _embedded;

    /**
     * Either level may be null when the JSON lacks it, so check both before reading the body.
     */
    public Embedded get_embedded() {
        return _embedded;
    }

    public static class Embedded implements Serializable {

        private static final long serialVersionUID = 1L;

        private Body article;

        public Body getArticle() {
            return article;
        }
    }

    public static class Body implements Serializable {

        private static final long serialVersionUID = 1L;

        private String author;
        private String contentText;

        public String getAuthor() {
            return author;
        }

        public String getContentText() {
            return contentText;
        }
    }

}
