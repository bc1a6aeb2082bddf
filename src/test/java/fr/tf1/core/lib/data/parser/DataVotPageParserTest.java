/*
 * Tests the vote page parser against a local MockWebServer whose address is written into the
 * static voting URL. votePageGivesItsCandidates serves the vote.json resource and checks the
 * request path, the question and the second candidate. closedOrBrokenVoteGivesNoPage serves two
 * altered copies in turn and expects null from both parses.
 */
package fr.tf1.core.lib.data.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.Scanner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.tf1.core.lib.data.DataUrlConstant;
import fr.tf1.core.lib.data.DataVotPage;
import fr.tf1.core.lib.data.basetype.ItemVotCandidates;

@RunWith(RobolectricTestRunner.class)
public class DataVotPageParserTest {

	private MockWebServer mServer;
	private String mVote;

	@Before
	public void setUp() throws Exception {
		mServer = new MockWebServer();
		mServer.start(InetAddress.getByName("127.0.0.1"), 0);
		// A static field, so every parser built after this point in the process uses this server.
		DataUrlConstant.URL_VOTING_PAGE = "http://127.0.0.1:" + mServer.getPort() + "/voting/";
		// The \A delimiter makes next() return the whole resource as one string.
		mVote = new Scanner(getClass().getResourceAsStream("vote.json"), "UTF-8").useDelimiter("\\A").next();
	}

	@After
	public void tearDown() throws Exception {
		mServer.shutdown();
	}

	@Test
	public void votePageGivesItsCandidates() throws Exception {
		mServer.enqueue(new MockResponse().setBody(mVote));

		// parser() returns the page directly, so the request has already been made when
		// takeRequest runs.
		DataVotPage page = (DataVotPage) new DataVotPageParser(11).parser();

		// The constructor argument 11 becomes the program_id segment of the path.
		assertEquals("/voting/program_id/11/", mServer.takeRequest().getPath());
		assertEquals("Qui doit aller en finale ?", page.getItemVot().getQuestion());
		assertEquals(2, page.getItemVot().getCandidates().size());
		ItemVotCandidates second = page.getItemVot().getCandidates().get(1);
		assertEquals(2, second.getId());
		assertEquals("Bruno", second.getName());
		assertEquals("QUIZ2", second.getValueToSend());
		// Only the end of the image URL is checked, so the assertion holds whatever host the feed
		// names.
		assertTrue(second.getImage().endsWith("/images/candidat-2.png"));
	}

	@Test
	public void closedOrBrokenVoteGivesNoPage() throws Exception {
		// Two responses are queued in order, one per parser call: the first gives the vote an
		// earlier date than the resource, the second renames the candidates key.
		mServer.enqueue(new MockResponse().setBody(mVote.replace("2099-12-31", "2026-01-02")));
		mServer.enqueue(new MockResponse().setBody(mVote.replace("\"candidates\"", "\"candidats\"")));

		assertNull(new DataVotPageParser(11).parser());
		assertNull(new DataVotPageParser(11).parser());
	}
}
