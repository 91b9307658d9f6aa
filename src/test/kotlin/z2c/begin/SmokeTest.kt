package z2c.begin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
@RunWith(RobolectricTestRunner::class)
class SmokeTest { @Test fun app() { assertEquals("Begin", RuntimeEnvironment.getApplication().getString(R.string.app_name)) } }
