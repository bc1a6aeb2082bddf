/*
 * Builds a playlist from SAX parsing events into plain maps and lists. startElement records the
 * current element name, sets the leanback and videos flags, opens a new map for each video and
 * reads the attributes of link elements. characters then sends element text to the playlist title,
 * the current video map or the color, depending on those flags. endElement clears the flags and
 * appends each finished video to the list. Once the parser has run the whole document through this
 * handler, getJsonObject collects title, id, program name, color and videos into one map.
 */
package tv.wat.playersdk.parsing.xml;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SAXXMLHandler extends DefaultHandler {

    /**
     * Element and attribute names are compared against SAX local names, and several of them also
     * serve as keys in the result map and the per-video maps.
     */
    static final String LEANBACK_KEY = "leanback";
    static final String TITLE_KEY = "title";
    static final String VIDEOS_KEY = "videos";
    static final String VIDEO_KEY = "video";
    static final String ID_KEY = "id";
    static final String LINK_KEY = "link";
    static final String REL_KEY = "rel";
    static final String HREF_KEY = "href";
    static final String WAT_ID_KEY = "faiTitle";
    static final String DURATION_KEY = "duration";
    static final String THUMBNAIL_KEY = "thumbnail";
    static final String PROGRAM_KEY = "program";
    static final String PROGRAM_NAME_KEY = "programName";
    static final String COLOR_KEY = "color";
    static final String OAS_URL_KEY = "oasUrl";

    private String mPlaylistTitle = null;
    private String mProgramName;
    private String mColor;
    private boolean mIsInVideos = false;
    private boolean mIsInLeanBack = false;
    /**
     * Holds the local name of the last started element and is not cleared in endElement, so
     * whitespace after a closing tag is still added to that element's buffer and then removed by
     * trim.
     */
    private String mCurrentToken = null;
    private String mId = null;

    private HashMap<String, String> mCurrentVideo = null;

    /**
     * A new buffer is made on every start tag; characters appends to it because one text node can
     * arrive in several chunks.
     */
    StringBuilder mCurrentText = null;
    /**
     * Remembers the buffer that produced the playlist title, so that later chunks of that same
     * title element still pass the check in characters.
     */
    private StringBuilder mPlaylistTitleText = null;
    private ArrayList<String> mAllowedTokens = null;

    private ArrayList<HashMap<String, String>> mVideos =
            new ArrayList<HashMap<String, String>>();

    public SAXXMLHandler() {
        super();
        initAllowedTokens();
    }

    @Override
    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) throws SAXException {

        mCurrentToken = localName;

        if (localName.equals(LEANBACK_KEY)) {
            mIsInLeanBack = true;
            // The id attribute is looked up under the leanback element's namespace URI.
            mId = attributes.getValue(uri, ID_KEY);
        } else if (localName.equals(VIDEOS_KEY)) {
            mIsInVideos = true;
        } else if (localName.equals(VIDEO_KEY)) {
            mCurrentVideo = new HashMap<String, String>();
        }

        if (localName.equals(LINK_KEY)) {
            if (mIsInVideos) {
                String type = attributes.getValue(TITLE_KEY);
                if (type != null) {
                    // Inside videos, a link whose title attribute is "thumbnail" supplies the
                    // current video's thumbnail through its href.
                    if (type.equals(THUMBNAIL_KEY)) {
                        mCurrentVideo.put(THUMBNAIL_KEY, attributes.getValue(HREF_KEY).trim());
                    }
                }
            }
            String linkType = attributes.getValue(REL_KEY);
            // A link with rel="program" supplies its title as the program name: inside videos it
            // goes to the current video, otherwise to the playlist.
            if (PROGRAM_KEY.equals(linkType)) {
                String name = attributes.getValue(TITLE_KEY).trim();
                if (mIsInVideos)
                    mCurrentVideo.put(PROGRAM_NAME_KEY, name);
                else
                    mProgramName = name;
            }
        }

        mCurrentText = new StringBuilder();
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // While no playlist title exists, any text inside leanback takes this branch, and only
        // text of a title element is kept; after that, only chunks written to the same buffer
        // pass. For example, the chunks "Top " and "News" give "Top News".
        if (mIsInLeanBack && (mPlaylistTitle == null || mCurrentText == mPlaylistTitleText)) {
            if (mCurrentToken.equals(TITLE_KEY)) {
                mCurrentText.append(ch, start, length);
                mPlaylistTitle = mCurrentText.toString().trim();
                mPlaylistTitleText = mCurrentText;
            }
        } else if (mIsInVideos) {
            if (mAllowedTokens.contains(mCurrentToken)) {
                mCurrentText.append(ch, start, length);
                // Each chunk re-puts the whole trimmed buffer, so the map ends up holding the
                // complete element text under the element's name.
                mCurrentVideo.put(mCurrentToken, mCurrentText.toString().trim());
            }
        } else {
            if (mCurrentToken.equals(COLOR_KEY)) {
                mColor = (mCurrentText.append(ch, start, length)).toString().trim();
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if (localName.equals(LEANBACK_KEY)) {
            mIsInLeanBack = false;
        } else if (localName.equals(VIDEOS_KEY)) {
            mIsInVideos = false;
        } else if (localName.equals(VIDEO_KEY)) {
            // Each video map is added to the list only when its closing tag arrives.
            mVideos.add(mCurrentVideo);
        }
    }

    /**
     * You should use this method once you did parse the video list using the handler.
     *
     * @return a HashMap containing the parsed playlist.
     */
    public HashMap<String, Object> getJsonObject() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put(TITLE_KEY, mPlaylistTitle);
        // The list itself is placed in the result, not a copy.
        result.put(VIDEOS_KEY, mVideos);
        result.put(ID_KEY, mId);
        result.put(PROGRAM_NAME_KEY, mProgramName);
        result.put(COLOR_KEY, mColor);
        return result;
    }

    private void initAllowedTokens() {
        mAllowedTokens = new ArrayList<String>();
        mAllowedTokens.add(TITLE_KEY);
        mAllowedTokens.add(WAT_ID_KEY);
        mAllowedTokens.add(DURATION_KEY);
        mAllowedTokens.add(OAS_URL_KEY);
    }
}
