/*
 * Adapts a reward data source to the LocalRepository interface, mostly by forwarding calls
 * unchanged. For the earn screen, it queries the source once per field for each of four action
 * types to build display rows. For a campaign action, it builds multipart form parts. The message
 * part is encrypted with the key, IV and transformation parts read from Encrypt, then
 * Base64-encoded. The message's time value is derived from two campaign fields, so campaignData
 * must carry both the server timestamp and the time it was retrieved.
 */
package app.data.repository

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import android.util.Base64
import app.data.local.RewardRepository
import model.ActionType
import domain.repository.LocalRepository
import com.velnonor.moneymaker.common.Encrypt
import com.velnonor.moneymaker.data.model.request.CampaignActionRequest
import com.velnonor.moneymaker.domain.model.CampaignData
import com.velnonor.moneymaker.domain.model.EarnActionData
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class LocalRepoImpl(private val localDataSource: RewardRepository) : LocalRepository {

    override suspend fun postAmount(s: String): RequestBody {
        return localDataSource.postAmount(s)
    }

    override suspend fun canPerformAction(actionType: ActionType): Boolean {
        return localDataSource.isLimitAvailable(actionType)
    }

    override suspend fun needsUpdate(): Boolean {
        return localDataSource.consumeCampaignFetchFlag()
    }

    override suspend fun getEarnActionData(): List<EarnActionData> {
        val list = mutableListOf<EarnActionData>()

        // Only these four types produce rows, and this list fixes the order of the returned rows.
        for (type in listOf(ActionType.VIEW, ActionType.SUBSCRIBE, ActionType.LIKE, ActionType.COMMENT)) {
            val drawable = localDataSource.getIconDrawable(type)
            val bgDrawable = localDataSource.getBackgroundDrawable(type)
            val label = localDataSource.getLabel(type)
            // The base reward is turned into its string form, so rows carry display text rather
            // than a number.
            val reward = localDataSource.getBaseReward(type).toString()
            val isLimitAvailable = localDataSource.isLimitAvailable(type)
            val textColor = localDataSource.getColorRes(type)
            list.add(
                EarnActionData(
                    drawable,
                    bgDrawable,
                    textColor,
                    label,
                    reward,
                    isLimitAvailable,
                    type
                )
            )
        }
        return list
    }



    override suspend fun getActionRequest(campaignData: CampaignData, screenshot: String?): CampaignActionRequest {

        val campaignIdPart =
            RequestBody.create( MediaType.parse("multipart/form-data"), campaignData.id.toString() )

        val campaignTypePart = RequestBody.create( MediaType.parse("multipart/form-data"), campaignData.type )

        var screenShotImagePart: MultipartBody.Part? = null

        screenshot?.let {

            val imageFile = File(it)

            // The text after the last dot becomes the subtype, so "/x/shot.png" gives "image/png";
            // a path with no dot gives lastIndexOf -1, and substring(0) then uses the whole path.
            val fileExtension = it.substring(it.lastIndexOf(".") + 1)

            val mediaType = MediaType.parse("image/$fileExtension")

            val fileBody = RequestBody.create(mediaType, imageFile)

            // This part stays null when no screenshot path is given, and the null is passed
            // straight into the request.
            screenShotImagePart =
                MultipartBody.Part.createFormData("screenshot", imageFile.name, fileBody)
        }

        // As an example, currentTimestamp 1000, campaignRetrieveTime 5000 and a clock reading of
        // 8000 give 1000 + (8000 - 5000) = 4000 as the time passed with the id.
        val encrypt=Encrypt()

        // Current server time is estimated from the campaign's timestamp plus the time elapsed since it was fetched
        val message= encrypt.getMessage(campaignData.id.toString(),
            (campaignData.currentTimestamp+(System.currentTimeMillis()-campaignData.campaignRetrieveTime)).toLong())
        // The key is the UTF-8 bytes of secret[0], named by transformation[0]; if their length
        // doesn't suit that algorithm, init throws.
        val secretKeySpec = SecretKeySpec(
            encrypt.secret[0].toByteArray(Charsets.UTF_8),
            encrypt.transformation[0]
        )
        // The three parts are joined in the standard "algorithm/mode/padding" form that
        // Cipher.getInstance expects.
        val transformationString =
            encrypt.transformation[0] + "/" + encrypt.transformation[1] + "/" + encrypt.transformation[2]
        val cipher = Cipher.getInstance(transformationString)
        cipher.init(
            Cipher.ENCRYPT_MODE,
            secretKeySpec,
            IvParameterSpec( encrypt.secret[1].toByteArray( Charsets.UTF_8 )))
        val encryptedData = cipher.doFinal(message.toByteArray(Charsets.UTF_8))

        // NO_WRAP keeps the Base64 text on one line, so no line breaks enter the form field.
        val encryptedString = Base64.encodeToString(encryptedData, Base64.NO_WRAP)

        val messagePart = RequestBody.create(MediaType.parse("multipart/form-data"),
            encryptedString )
        // A missing email or suggested comment is sent as an empty string instead of leaving the
        // part out.
        val browserForUserPart =
            RequestBody.create( MediaType.parse("multipart/form-data"), localDataSource.getBrowserEmailId() ?: "" )
        val commentPart =
            RequestBody.create( MediaType.parse("multipart/form-data"), campaignData.suggestedComment ?: "" )


        // Arguments are positional, so their order must match the CampaignActionRequest
        // constructor; the fourth slot is always null here.
        return CampaignActionRequest(
            campaignIdPart,
            campaignTypePart,
            messagePart,
            null,
            screenShotImagePart,
            browserForUserPart,
            commentPart
        )
    }
}
