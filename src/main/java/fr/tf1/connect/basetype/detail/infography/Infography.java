/*
 * Adds no fields, so an infography detail carries only DetailItem's shared fields.
 */
package fr.tf1.connect.basetype.detail.infography;

import fr.tf1.connect.basetype.detail.DetailItem;

public class Infography extends DetailItem {

    private static final long serialVersionUID = 1L;

}
