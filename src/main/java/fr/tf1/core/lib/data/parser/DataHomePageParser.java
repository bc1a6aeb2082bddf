/*
 * Assembles the home page from two requests: the main home JSON, giving the carousel and an
 * optional special-operation corner, then a separate news feed capped at NEWS_LIMIT entries.
 * Carousel errors void the whole page, while corner and news errors are only logged and leave
 * those parts empty or unset. The carousel is sorted by rank only inside the corner branch, so
 * with the corner disabled it keeps its key order.
 */
package fr.tf1.core.lib.data.parser;

import android.content.Context;

import fr.tf1.core.lib.R;
import fr.tf1.core.lib.data.DataHomePage;
import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.basetype.Actu;
import fr.tf1.core.lib.data.basetype.OpeSpe;
import fr.tf1.core.lib.data.basetype.PictureCarroussel;
import fr.tf1.core.lib.data.basetype.PictureDetailled;
import fr.tf1.core.lib.data.basetype.RenvoiDetail;
import fr.tf1.core.lib.utils.ETF1_CoreHttpUtils;
import fr.tf1.core.lib.utils.ETF1_VideoCategoryUtils;
import fr.tf1.core.lib.utils.Gabarit;

import obrerex.lib.utils.ObrerexLog;
import obrerex.lib.wsaccess.DataParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * ETF1 HomeParser
 */
public class DataHomePageParser extends DataParser
{
	private Context mContext;

	/**
	 * Caps news at ten: a feed of 25 gives the first 10, and a feed of 4 gives all 4.
	 */
	private static final int NEWS_LIMIT = 10;

	public DataHomePageParser(Context ctx)
	{
		mContext = ctx;
	}

	/**
	 * Main Parser créé l'objet à partir du contenu JSON
	 */
	@Override
	public DataHomePage parser()
	{
		DataHomePage dat = new DataHomePage();
		String s = ETF1_CoreHttpUtils.getJsonString(DataUrlConstant.URL_HOME_PAGE);
		if (s == "" || s == null)
		{
			ObrerexLog.e("ParserHomePage", "no data to parse");
			return null;
		}

		try
		{
			JSONObject jObject = new JSONObject(s);
			JSONObject carouselObject = jObject.getJSONObject("carousel");
			// Carousel keys must run "1", "2" and so on up to the object's length; a gap makes
			// getJSONObject throw outside the inner try, so the outer catch returns null.
			for (int i = 1; i <= carouselObject.length(); i++)
			{				
				JSONObject c = carouselObject.getJSONObject("" + i);
				JSONObject cButton = c.getJSONObject("button");
				try
				{
					// The title argument is the literal "title", and programId from linkAttributes
					// must parse as an int; otherwise the entry fails and the whole page is
					// returned as null.
					PictureCarroussel p = new PictureCarroussel(
							c.getString("picture"), c.getString("description"), 
							"title", c.getString("logoProgram"), cButton.getString("picto"), 
							cButton.getString("label"),
							 Integer.parseInt(c.getString("rank")),
							 RenvoiParser.parser(Integer.parseInt(c.getJSONObject("linkAttributes").getString("programId")), 
									 c.getString("linkType"), 
									 c.getJSONObject("linkAttributes"), mContext));

					// ajout de Background Picture
					p.setBackground(c.getString("background"));
					try
					{
						p.setProgrammeId(Integer.parseInt(c.getJSONObject("linkAttributes").getString("programId")));
					}
					catch (Exception e)
					{}
					dat.getListCaroussel().add(p);
					
				}
				catch (Exception e)
				{		
					ObrerexLog.e("ParserHomePage", "carousel parsing error : " + e);
					return null;
				}
			}
			// The corner is read only when the resource string Activate_CornerOPESPE equals TRUE
			// ignoring case; otherwise the flag is simply cleared.
			if (mContext.getString(R.string.Activate_CornerOPESPE).equalsIgnoreCase("TRUE"))
			{
				try
				{
					String c = "simple";
					
					JSONObject simpleObject = jObject.getJSONObject(c);
					Iterator<?> simpleTagIterator = simpleObject.keys();
					
					// Entries of simple are tried in the order keys() yields them. An entry titled
					// Grille TV clears the flag and ends the search; any other entry sets the flag
					// and is turned into the corner, and the first one that builds wins through
					// break. An entry whose fields cannot be read clears the flag, and the loop
					// moves on.
					while (simpleTagIterator.hasNext())
					{
						JSONObject cButton;
						try
						{
							String keyName = (String)simpleTagIterator.next();
							cButton = simpleObject.getJSONObject(keyName);
							if (cButton.getString("title").equalsIgnoreCase("Grille TV"))
							{
								dat.setHasCornerOpeSpe(false);
								break;
							}
							else
							{
								dat.setHasCornerOpeSpe(true);
							}
						}
						catch (Exception e)
						{
							ObrerexLog.e("tag", "message error on parser hp " + e);
							dat.setHasCornerOpeSpe(false);
							continue;
						}

						// l'elt n'est pas celui de la grille TV
						try
						{
							dat.setOpespe(new OpeSpe(new PictureDetailled(
												// on choisit l'image à prendre en compte
													mContext.getString(R.string.tag_application).contains("tablet") ? cButton.getString("picture") :  cButton.getString("picturePhone"),
													cButton.getString("text"), cButton.getString("title")) ,
													RenvoiParser.parser(Integer.parseInt(cButton.getJSONObject("linkAttributes").getString("programId")), 
															cButton.getString("linkType"), 
															cButton.getJSONObject("linkAttributes"), mContext)	)	
														);	
							break;
						}
						catch (Exception e)
						{
							// sans programId exploitable, le renvoi est créé avec -1
							try
							{
								// If this second attempt also fails, the flag is cleared and the
								// next key is tried, so a later entry can still supply the corner.
								dat.setOpespe(new OpeSpe(new PictureDetailled(
										// on choisit l'image à prendre en compte
											mContext.getString(R.string.tag_application).contains("tablet") ? cButton.getString("picture") :  cButton.getString("picturePhone"),
											cButton.getString("text"), cButton.getString("title")) ,
											RenvoiParser.parser(-1, 
													cButton.getString("linkType"), 
													cButton.getJSONObject("linkAttributes"), mContext)	)	
														);	
								break;
							}
							catch (Exception f)
							{
								ObrerexLog.e("tag", "message error on parser hp " + f);
								dat.setHasCornerOpeSpe(false);
							}
						}
					}
					// Sorts the carousel by ascending rank, so ranks 3, 1, 2 become 1, 2, 3; an
					// exception earlier in this try, such as a missing simple object, skips the
					// sort.
					Collections.sort(dat.getListCaroussel(), new Comparator<PictureCarroussel>() {
						@Override
						public int compare(PictureCarroussel object1, PictureCarroussel object2) {
							int r1 = object1.getRank(), r2 = object2.getRank();
							
							return r1 < r2 ? -1 :
								r1 == r2 ? 0 : 1;
						};
					});
				}
				catch (Exception e)
				{
					ObrerexLog.e("ParserHomePage", "no corner opespe : " + e);
				}
			}else{
				dat.setHasCornerOpeSpe(false);
			}

			// News is fetched only after the home JSON has parsed, and its failures never null the
			// page.
			parseNews(mContext, dat.getListActu());

		}
		catch (Exception e)
		{
			ObrerexLog.e("ParserHomePage", "parsing error : " + e);
			dat = null;
		}

		return dat;
	}

	/**
	 * Parse les news
	 * 
	 * @param listOfNews
	 */
	private static void parseNews(final Context ctx, ArrayList<Actu> listOfNews)
	{
		// Any failing entry stops the loop and keeps the news already added; the home page is
		// still returned.
		try
		{
			String news = ETF1_CoreHttpUtils.getJsonString(DataUrlConstant.URL_HOME_PAGE_NEWS);
			if (news == "" || news == null)
			{
				return;
			}

			JSONArray newsObject = new JSONArray(news);

			// on limite le nombre de news
			int limitation = Math.min(NEWS_LIMIT, newsObject.length());

			for (int i = 0; i < limitation; ++i)
			{
				JSONObject obj = newsObject.getJSONObject(i);

				Actu actutemp;
				String linkType = obj.getString("linkType");

				JSONObject linkObject = obj.getJSONObject("linkAttributes");
				// Placeholder texts XXhYY and XXX remain when linkAttributes lacks duree or
				// nbPhotos.
				String duree = "XXhYY";
				if (linkObject.has("duree"))
				{
					duree = linkObject.getString("duree");
				}
				String nbPhotos = "XXX";
				if (linkObject.has("nbPhotos"))
				{
					nbPhotos = linkObject.getString("nbPhotos");
				}

				RenvoiDetail detail = new RenvoiDetail();
				detail.setNbPhotos(nbPhotos);
				detail.setVideoTime(duree);

				actutemp = new Actu(new PictureDetailled(
						Gabarit.applygabarit2312(obj.getString("picture")),
						obj.getString("title"),
						obj.getString("programName")),
						obj.getInt("id"));

				actutemp.setType(linkType);
				actutemp.setCategory(ETF1_VideoCategoryUtils.getGoodCategory( ctx, linkObject.getString("videoCategory")));

				actutemp.setDetail(detail);
				// Unlike duree and nbPhotos, programId and videoCategory are required: a missing
				// one ends news parsing at this entry.
				actutemp.setRenvoi(RenvoiParser.parser(Integer.parseInt(obj.getString("programId")),
						obj.getString("linkType"),
						obj.getJSONObject("linkAttributes"),
						ctx));

				// + on ajoute
				listOfNews.add(actutemp);
			}
		}
		catch (Exception e)
		{
			ObrerexLog.e("ParserHomePage", "no news : " + e);
		}
	}	

}
