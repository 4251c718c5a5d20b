package com.gallerex.sdk.example

import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage

/**
 * A host app: starts the SDK with a welcome and a complete stage (or the server's workflow template of
 * the same two stages, which gives the run a workflow id to return; or with a selfie stage between them)
 * and shows the Result it gets back.
 */
open class ExampleHostActivity : ComponentActivity() {
    /**
     * Set by the SDK's callback and read by HostDriver after the flow finishes; null until then.
     */
    var result: Result? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resultView = TextView(this).also { setContentView(it) }
        val sdk = GalleRexSdk.Builder(this) { result ->
            this.result = result
            resultView.text = "Result: $result"
            println(resultView.text)
        }
        configure(sdk)
        // Both extras are required: a missing token or client id throws NullPointerException
        // before the SDK starts.
        sdk.start(ClientAuth(intent.getStringExtra(TOKEN)!!, intent.getStringExtra(CLIENT_ID)!!))
    }

    /** The builder calls of this host; a host with other stages or options overrides it. */
    open fun configure(sdk: GalleRexSdk.Builder) {
        if (intent.getBooleanExtra(SELFIE, false)) {
            sdk.withStages(Stage.DefaultStage.Welcome(), Stage.CustomStage.SelfiePhoto(), Stage.DefaultStage.Complete())
        } else {
            sdk.withStages(Stage.DefaultStage.Welcome(), Stage.DefaultStage.Complete())
        }
        // The template id is set after the stages, and only when the extra is present.
        intent.getStringExtra(WORKFLOW)?.let { sdk.withWorkflowTemplateId(it) }
    }

    companion object {
        const val TOKEN = "token"
        const val CLIENT_ID = "clientId"
        const val WORKFLOW = "workflowTemplateId"
        const val SELFIE = "selfie"
    }
}
