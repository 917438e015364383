package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

internal class SetScanningStateCoroutine(
    private val scanning: Boolean,
    private val viewModel: SNSEidMainViewModel,
) {

    // Shows the scanning or searching hint; while searching, the label is cleared as well.
    suspend operator fun invoke() {
        if (scanning) {
            // The label is left untouched here, so it keeps whatever value was last emitted.
            viewModel.hintFlow.emit(viewModel.getString("sns_eid_nfcScan_hint_scanning"))
        } else {
            viewModel.hintFlow.emit(viewModel.getString("sns_eid_nfcScan_hint_searching"))
            viewModel.labelFlow.emit(null)
        }
    }
}
