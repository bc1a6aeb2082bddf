package fr.tf1.core.lib.datamodel;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Object that doesn't need to be parsed by xstream
 */
@XStreamAlias("noParsingObject")
public class NoParsingObject extends TF1Object
{
    /**
     * Fixed so serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = -6689727668090545286L;
}
