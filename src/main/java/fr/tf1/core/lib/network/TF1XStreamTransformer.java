/*
 * Turns AQuery response bytes into data-model objects with one static XStream, built on first
 * construction with annotation aliases and a whitelist of allowed types. A 200 response is parsed,
 * given its Last-Modified value, an expiry time and status 200, and put into
 * TF1NetworkFactory.mCache under the request URL. A 400 response yields an empty instance of the
 * requested type carrying the status and error text. A parse failure yields an instance marked
 * -200, and any other status code returns null.
 */
package fr.tf1.core.lib.network;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.Transformer;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.naming.NoNameCoder;
import com.thoughtworks.xstream.io.xml.XppDriver;
import com.thoughtworks.xstream.mapper.MapperWrapper;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import fr.tf1.core.lib.datamodel.All;
import fr.tf1.core.lib.datamodel.Application;
import fr.tf1.core.lib.datamodel.Applications;
import fr.tf1.core.lib.datamodel.Availability;
import fr.tf1.core.lib.datamodel.Bonus;
import fr.tf1.core.lib.datamodel.Carousel;
import fr.tf1.core.lib.datamodel.Categories;
import fr.tf1.core.lib.datamodel.Category;
import fr.tf1.core.lib.datamodel.Color;
import fr.tf1.core.lib.datamodel.CurrentServerTime;
import fr.tf1.core.lib.datamodel.Description;
import fr.tf1.core.lib.datamodel.Duration;
import fr.tf1.core.lib.datamodel.Eitpf;
import fr.tf1.core.lib.datamodel.FormatedDuration;
import fr.tf1.core.lib.datamodel.Home;
import fr.tf1.core.lib.datamodel.HomePremium;
import fr.tf1.core.lib.datamodel.Item;
import fr.tf1.core.lib.datamodel.Items;
import fr.tf1.core.lib.datamodel.Leanback;
import fr.tf1.core.lib.datamodel.Leanback_link;
import fr.tf1.core.lib.datamodel.Leanbacks;
import fr.tf1.core.lib.datamodel.Link;
import fr.tf1.core.lib.datamodel.NoParsingObject;
import fr.tf1.core.lib.datamodel.Program;
import fr.tf1.core.lib.datamodel.Programs;
import fr.tf1.core.lib.datamodel.Promotion;
import fr.tf1.core.lib.datamodel.Promotions;
import fr.tf1.core.lib.datamodel.Properties;
import fr.tf1.core.lib.datamodel.Replay;
import fr.tf1.core.lib.datamodel.Resources;
import fr.tf1.core.lib.datamodel.Showcase;
import fr.tf1.core.lib.datamodel.Skin;
import fr.tf1.core.lib.datamodel.Subscription;
import fr.tf1.core.lib.datamodel.Subscriptions;
import fr.tf1.core.lib.datamodel.TF1Object;
import fr.tf1.core.lib.datamodel.TF1ObjectInterface;
import fr.tf1.core.lib.datamodel.TimeSlot;
import fr.tf1.core.lib.datamodel.TvGrid;
import fr.tf1.core.lib.datamodel.Video;
import fr.tf1.core.lib.datamodel.Videos;

import java.util.Collection;
import java.util.Map;

public class TF1XStreamTransformer implements Transformer {

	private static XStream mXStream;

	public TF1XStreamTransformer() {
		initParser();
	}

	private void initParser() {
		// The parser is static, so every transformer built after the first one reuses this
		// configuration.
		if (mXStream == null) {
			// Names are read as written: the default coder would look for "login__abo" where the
			// feed says login_abo.
			mXStream = new XStream(new XppDriver(new NoNameCoder())) {
				@Override
				protected MapperWrapper wrapMapper(MapperWrapper next) {
					return new MapperWrapper(next) {
						@Override
						public boolean shouldSerializeMember(Class definedIn, String fieldName) {
							// XStream passes Object.class for an element that matches no field, so
							// answering false skips such elements instead of failing the parse.
							if (definedIn == Object.class) {
								return false;
							}
							return super.shouldSerializeMember(definedIn, fieldName);
						}
					};
				}
			};

			mXStream.autodetectAnnotations(true);

			// This one list feeds both alias processing and the type whitelist, so a new model
			// class must be added here to be parsed.
			Class<?>[] classes = { Carousel.class, Color.class, Item.class, Link.class,
					NoParsingObject.class, Program.class, Skin.class, Showcase.class, All.class,
					Home.class, Bonus.class, Videos.class, Replay.class, Categories.class,
					Category.class, Eitpf.class, TvGrid.class, Promotions.class, Promotion.class,
					Availability.class, CurrentServerTime.class, Duration.class, TimeSlot.class,
					Description.class, FormatedDuration.class, Properties.class, Video.class,
					Programs.class, Resources.class, Applications.class, Application.class,
					HomePremium.class, Leanback_link.class, Items.class, Leanbacks.class,
					Leanback.class, Subscription.class, Subscriptions.class };

			mXStream.processAnnotations(classes);

			// Clears every permission first, then allows only nulls, primitives, String,
			// collections, maps and the listed classes. Any other type in the XML throws, and the
			// result ends up marked -200.
			mXStream.addPermission(NoTypePermission.NONE);
			mXStream.addPermission(NullPermission.NULL);
			mXStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
			mXStream.allowTypes(new Class[] { String.class });
			mXStream.allowTypeHierarchy(Collection.class);
			mXStream.allowTypeHierarchy(Map.class);
			mXStream.allowTypes(classes);
		}
	}

	@Override
	public <T> T transform(String url, Class<T> type, String encoding, byte[] data,
			AjaxStatus status) {

		String datastring = new String(data);

		T result = null;
		try {
			if (status.getCode() == 200) {

				// The root element's alias decides the class built, not the type argument.
				result = (T) mXStream.fromXML(datastring);

				// When parsing yields null and NoParsingObject was requested, an empty instance is
				// substituted so the success path still carries an object.
				if (result == null && type.equals(NoParsingObject.class)) {
					result = (T) new NoParsingObject();
				}

				// A failure here, such as a result that is not a TF1Object or a cache map that
				// getInstance never created, is only logged, and the parsed result is still
				// returned.
				try {
					((TF1Object) result).setLastModified(status.getHeader("Last-Modified"));

					String cacheControl = status.getHeader("Cache-Control");
					String ageInCache = status.getHeader("Age");
					int maxAgeToSecond = 300; // 5 minutes to secondes
					int ageToSeconds = 0; // 0 seconde
					if (cacheControl != null) {
						try {
							// Example: "max-age=600" and "Age: 120" give 600 - 120 = 480 s, so the
							// expiry is now + 480000 ms. A value like "public, max-age=60" becomes
							// "public 60", fails to parse and keeps the 300 s default.
							maxAgeToSecond = Integer.parseInt(cacheControl.replace("max-age=", "")
									.replace(",", "").trim());
						} catch (Exception e) {
						}
					}
					if (ageInCache != null) {
						try {
							ageToSeconds = Integer.parseInt(ageInCache.trim());
						} catch (Exception e) {
						}
					}
					((TF1Object) result).setExpireTime(System.currentTimeMillis()
							+ (maxAgeToSecond - ageToSeconds) * 1000L);

					((TF1Object) result).setTF1Status(200);
					// Replaces any earlier entry for the same URL.
					TF1NetworkFactory.mCache.put(url, (TF1Object) result);
				} catch (Exception e) {
					Log.e("BUG", "Exception while processing cache", e);
				}

			} else if (status.getCode() == 400) {
				// Needs a public no-argument constructor; the response body is not parsed.
				result = type.newInstance();
				((TF1ObjectInterface) result).setTF1Status(status.getCode());
				((TF1ObjectInterface) result).setErrorMessage(status.getError());
			}

		} catch (Exception e) {
			Log.e(getClass().getCanonicalName(), "Exception occured in transformer", e);
			if (result == null) {
				try {
					// If this instantiation also fails, null is returned.
					result = type.newInstance();
				} catch (InstantiationException | IllegalAccessException e1) {
				}
			}

			if (result != null) {
				// Pour pouvoir identifier une erreur de parsing de l'erreur HTTP nous codons celle ci
				// a -200
				((TF1ObjectInterface) result).setTF1Status(-200);
				((TF1ObjectInterface) result).setErrorMessage(e.getMessage());
			}
		}
		return result;
	}

}
