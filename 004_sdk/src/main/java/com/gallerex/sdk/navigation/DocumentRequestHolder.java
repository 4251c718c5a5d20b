/*
 * Holds the shared RouteArguments whose suffix the document capture routes append to their paths.
 * It also turns the stored capture result into document-id requests: it reads the result from the
 * capture repository in the app dependencies, keeps only the document stages, and maps each stage
 * to a request.
 */
package com.gallerex.sdk.navigation;

import com.gallerex.sdk.common.data.Result;
import com.gallerex.sdk.data.local.repository.CaptureRepository;
import com.gallerex.sdk.data.remote.model.request.DocumentIdRequest;
import com.gallerex.sdk.di.AppDependencies;
import com.gallerex.sdk.domain.usecase.groupedusecases.GroupedUseCases;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public abstract class DocumentRequestHolder {
    public static final RouteArguments instance = new RouteArguments();

    public static final RouteArguments getInstance() {
        return instance;
    }

    // One document-id request per captured document stage; null when the result is not a success or has no documents.
    public static ArrayList buildDocumentRequests() {
        // The grouped use cases are resolved lazily through getValue(), and the result is read
        // fresh from the repository on every call.
        Result result = ((CaptureRepository) ((GroupedUseCases) AppDependencies.groupedUseCases.getValue())
                .resultUseCase.repository).getResult();
        // Any non-success result yields null rather than an empty list.
        if (!(result instanceof Result.Success)) {
            return null;
        }
        Iterable iterable = ((Result.Success) result).getStages();
        Collection destination = new ArrayList();
        for (Object element : iterable) {
            if (element instanceof Result.StageResult.Document) {
                destination.add(element);
            }
        }
        // The initial capacity equals the number of document stages, because
        // collectionSizeOrDefault returns a collection's own size.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) (ArrayList) destination, 10));
        for (Result.StageResult.Document document : (ArrayList<Result.StageResult.Document>) destination) {
            String id = document.getId();
            String type = Result.DocumentIdType.DocumentId.getType();
            // Each request carries the stage id and the DocumentId type string, in the same order
            // as the stages.
            list.add(new DocumentIdRequest(type, id, false, null, 28));
        }
        // A success with no document stages also returns null, so callers see a single null case.
        if (list.isEmpty()) {
            list = null;
        }
        return list;
    }
}
