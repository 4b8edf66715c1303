/*
 * Starts SampleDownloaderService and checks what the downloader base class asks of it. The
 * instance and static public keys must agree, the salt must be 20 bytes and the alarm receiver
 * must be SampleAlarmReceiver. It then fires that receiver by hand and checks that the next
 * service the application was asked to start is SampleDownloaderService.
 */
package tools.download;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SampleDownloaderServiceTest
{
	@Test
	public void givesFullKeySaltAndAlarmReceiverThatRestartsTheService()
	{
		Application app = RuntimeEnvironment.getApplication();
		SampleDownloaderService service = Robolectric.setupService(SampleDownloaderService.class);
		assertEquals("YOUR_BASE64_PUBLIC_KEY_FULL", service.getPublicKey());
		assertEquals(service.getPublicKey(), SampleDownloaderService.getPublicKey(app));
		assertEquals(20, service.getSALT().length);
		assertEquals(SampleAlarmReceiver.class.getName(), service.getAlarmReceiverClassName());

		new SampleAlarmReceiver().onReceive(app, new Intent());
		assertEquals(SampleDownloaderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
