/*
 * Holds only the message string; a missing key leaves it null, so a comparison should start from
 * the literal, as in "ok".equals(getMessage()).
 */
package fr.tf1.connect.basetype.twitterLogin;

import fr.tf1.connect.AbstractTF1DataModel;

/**
 * Answer of the logged-in check: {"message": "ok"} when the user's Twitter session is open.
 */
public class TwitterLogin extends AbstractTF1DataModel {

    private static final long serialVersionUID = 1L;

    private String message;

    public String getMessage() {
        return message;
    }

}
