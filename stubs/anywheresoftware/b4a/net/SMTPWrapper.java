package anywheresoftware.b4a.net;

import android.util.Log;

import java.util.ArrayList;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/** Stand-in for the B4A runtime's SMTP object: sends a mail through Jakarta Mail off the main thread. */
public class SMTPWrapper {
	private static final String TAG = "B4A";
	private static final String TIMEOUT_MS = "30000";
	private String server;
	private int port;
	private String user;
	private String password;
	private String eventName;
	private boolean useSSL;
	/**
	 * Only To recipients; B4A's SMTP also offers CC, BCC, attachments, an HTML body and a Sender.
	 */
	private List to;
	private String subject;
	private String body;

	public void Initialize(String server, int port, String user, String password, String eventName) {
		this.server = server;
		this.port = port;
		this.user = user;
		this.password = password;
		this.eventName = eventName.toLowerCase(BA.cul);
		clear();
	}

	/** SSL from the start of the connection (not STARTTLS). */
	public void setUseSSL(boolean useSSL) {
		this.useSSL = useSSL;
	}

	/** The recipients: Add addresses to it. */
	public List getTo() {
		return to;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * Sends the message made so far on another thread, then raises <event>_messagesent(success) on the main
	 * thread (a failure is logged and set as the last exception). Recipients, subject and body start empty
	 * again for the next message.
	 */
	public void Send(final BA ba) {
		final java.util.List<Object> recipients = new ArrayList<>(to.getObject());
		final String subject = this.subject;
		final String body = this.body;
		final String event = eventName + "_messagesent";
		clear();
		Thread thread = new Thread(() -> {
			boolean success;
			try {
				send(recipients, subject, body);
				success = true;
			} catch (Exception e) {
				Log.e(TAG, "Sending the mail failed", e);
				BA.handler.post(() -> ba.setLastException(e));
				success = false;
			}
			ba.raiseEventFromDifferentThread(SMTPWrapper.this, event, success);
		}, "SMTP");
		thread.setDaemon(true);
		thread.start();
	}

	private void send(java.util.List<Object> recipients, String subject, String body) throws Exception {
		boolean auth = user != null && !user.isEmpty();
		Properties props = new Properties();
		props.put("mail.smtp.host", server);
		props.put("mail.smtp.port", String.valueOf(port));
		// With auth on, Jakarta Mail logs in only when the server offers AUTH.
		props.put("mail.smtp.auth", String.valueOf(auth));
		props.put("mail.smtp.ssl.enable", String.valueOf(useSSL));
		props.put("mail.smtp.connectiontimeout", TIMEOUT_MS);
		props.put("mail.smtp.timeout", TIMEOUT_MS);
		props.put("mail.smtp.writetimeout", TIMEOUT_MS);
		Session session = Session.getInstance(props);
		MimeMessage message = new MimeMessage(session);
		if (auth) {
			message.setFrom(new InternetAddress(user));
		} else {
			message.setFrom();
		}
		for (Object address : recipients) {
			message.addRecipient(Message.RecipientType.TO, new InternetAddress(String.valueOf(address)));
		}
		message.setSubject(subject, "UTF-8");
		message.setText(body, "UTF-8");
		if (auth) {
			Transport.send(message, user, password);
		} else {
			Transport.send(message);
		}
	}

	private void clear() {
		to = new List();
		to.Initialize();
		subject = "";
		body = "";
	}
}
