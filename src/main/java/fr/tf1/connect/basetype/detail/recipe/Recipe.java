/*
 * Recipe detail bean laid out like Article: DetailItem's fields on top and a body reached as
 * get_embedded().getRecipe(). Every body field is a String, so quantities and duration arrive as
 * text and are never parsed into numbers here.
 */
package fr.tf1.connect.basetype.detail.recipe;

import fr.tf1.connect.basetype.detail.DetailItem;

import java.io.Serializable;

/**
 * {..., "_embedded": {"recipe": {"author", "ingredients", "contentText", "quantities", "duration", "type"}}}
 */
public class Recipe extends DetailItem {

    private static final long serialVersionUID = 1L;

    /**
     * _embedded keeps its underscore so Gson matches the JSON key; it is null when the key is
     * absent.
     */
    private Embedded _embedded;

    public Embedded get_embedded() {
        return _embedded;
    }

    public static class Embedded implements Serializable {

        private static final long serialVersionUID = 1L;

        private Body recipe;

        public Body getRecipe() {
            return recipe;
        }
    }

    /**
     * Serializable like its enclosing bean, since writing a Recipe out with Java serialization
     * writes this nested body too.
     */
    public static class Body implements Serializable {

        private static final long serialVersionUID = 1L;

        private String author;
        private String ingredients;
        private String contentText;
        private String quantities;
        private String duration;
        private String type;

        public String getAuthor() {
            return author;
        }

        public String getIngredients() {
            return ingredients;
        }

        public String getContentText() {
            return contentText;
        }

        public String getQuantities() {
            return quantities;
        }

        public String getDuration() {
            return duration;
        }

        public String getType() {
            return type;
        }
    }

}
