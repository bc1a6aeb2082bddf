/*
 * Top-level bean for the editorial timeline; unlike the read-only beans it has a setter, so code
 * can replace the element list after parsing.
 */
package fr.tf1.connect.basetype.edito_timeline;

import fr.tf1.connect.AbstractTF1DataModel;

import java.util.List;

/**
 * The editorial timeline: {"elements": [ Elemants, ... ]}, newest first.
 */
public class EditoTimeline extends AbstractTF1DataModel {

    private static final long serialVersionUID = 1L;

    /**
     * Element type is Elemants as the class is spelled; null when the JSON has no elements key.
     */
    private List<Elemants> elements;

    public EditoTimeline() {
        super();
    }

    public List<Elemants> getElements() {
        return elements;
    }

    public void setElements(List<Elemants> elements) {
        this.elements = elements;
    }

}
