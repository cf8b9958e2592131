/*
 * Robolectric tests check the generated R table against the packaged resources. They cover ids
 * resolving to their type and entry name, the manifest's label, icon, banner and network config,
 * drawables, mipmaps and raw files loading, and two XML files parsing.
 */
package com.ixredex.app.teste_quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class RTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final Resources res = app.getResources();

	@Test
	public void everyIdResolvesToItsTypeAndName() throws Exception {
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// R fields are static, so the receiver passed to getInt is null.
				int id = field.getInt(null);
				assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
				assertEquals(field.getName(), res.getResourceEntryName(id));
			}
		}
	}

	@Test
	public void manifestNamesTheAppResources() {
		ApplicationInfo info = app.getApplicationInfo();
		assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
		assertEquals(R.mipmap.ic_launcher, info.icon);
		assertEquals(R.drawable.banner, info.banner);
		assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
	}

	@Test
	public void everyDrawableAndMipmapDecodes() throws Exception {
		for (Class<?> type : new Class<?>[] { R.drawable.class, R.mipmap.class }) {
			for (Field field : type.getFields()) {
				assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
			}
		}
		// The value is opaque white in ARGB form.
		assertEquals(0xFFFFFFFF, res.getColor(R.color.ic_launcher_background, null));
	}

	@Test
	public void everyRawFileOpens() throws Exception {
		for (Field field : R.raw.class.getFields()) {
			try (InputStream in = res.openRawResource(field.getInt(null))) {
				// read() returns -1 only at end of stream, so an empty raw file fails here with
				// its field name as the message.
				assertNotEquals(field.getName(), -1, in.read());
			}
		}
	}

	@Test
	public void bothXmlDocumentsParse() throws Exception {
		assertEquals("paths", rootTag(R.xml.file_paths));
		assertEquals("network-security-config", rootTag(R.xml.network_security_config));
	}

	private String rootTag(int id) throws Exception {
		try (XmlResourceParser parser = res.getXml(id)) {
			// The empty body is enough because next() itself advances past START_DOCUMENT and any
			// other events until the root element opens.
			while (parser.next() != XmlPullParser.START_TAG) {
			}
			return parser.getName();
		}
	}
}
