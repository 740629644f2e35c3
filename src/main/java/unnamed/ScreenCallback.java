/*
 * A one-argument callback shared by several screens. Each constructor fixes kind and fills the
 * generic slots first to sixth plus uriState, and invoke casts those slots back according to kind.
 * Kind 0 uploads a picked image through DriverCertificationViewModel, and kind 1 forwards to
 * NavHostKt.d. Kind 2 passes a boolean result to RealNameAuthWebViewFragmentKt.onResult, and kind
 * 3 imports an image from an activity result in a coroutine. Slot meanings differ per kind, so a
 * slot may only be cast as its constructor filled it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.collection.MutableObjectFloatMap;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;

import com.quadavel.driver.ui.fragments.RealNameAuthWebViewFragmentKt;
import com.quadavel.driver.ui.viewmodels.DriverCertificationViewModel;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenCallback implements Function1 {
   public final MutableState uriState;
   /**
    * second holds a TempPhotoManager for kind 3, a DriverCertificationViewModel for kind 0, a
    * TaskScope for kind 2 and a ComposeNavigator for kind 1.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final int kind;

   /**
    * Kind 3 stores resultState in third and puts the scope in fourth, not second.
    */
   public ScreenCallback(TempPhotoManager photoManager, TaskScope scope, Context context, UploadTarget target, ImagePickerHolder holder, MutableState uriState, MutableState resultState) {
      this.uriState = uriState;
      this.kind = 3;
      this.second = photoManager;
      this.fourth = scope;
      this.first = context;
      this.fifth = target;
      this.sixth = holder;
      this.third = resultState;
   }

   @Override
   public Object invoke(Object arg) {
      switch(this.kind) {
      case 0: {
         Context context = (Context)this.first;
         DriverCertificationViewModel viewModel = (DriverCertificationViewModel)this.second;
         MutableState loadingState = (MutableState)this.third;
         MutableState secondState = (MutableState)this.fourth;
         MutableState thirdState = (MutableState)this.fifth;
         MutableState fourthState = (MutableState)this.sixth;
         Uri uri = (Uri)arg;
         // The picked URI is stored before conversion, so it stays set even when no file is
         // produced.
         this.uriState.setValue(uri);
         File file = StateUtils.fileFromUri(context, uri);
         // A null result from fileFromUri skips the upload and only shows an error toast.
         if(file != null) {
            // The third slot is marked as uploading before the request and is also handed to both
            // the success and the error callback.
            DriverCertificationScreenKt.setUploading(loadingState, true);
            viewModel.uploadQualificationCertificate(file, new LauncherCallback2(3, loadingState, secondState, thirdState, fourthState), new ErrorToastCallback(context, loadingState, 19));
         } else {
            ToastUtils.show("图片处理失败");
         }

         return Unit.INSTANCE;
      }
      case 1:
         return NavHostKt.d((MutableObjectFloatMap)this.first, (ComposeNavigator)this.second, (Function1)this.third, (Function1)this.fourth, (Function1)this.fifth, (State)this.sixth, this.uriState, (AnimatedContentTransitionScope)arg);
      case 2: {
         Context context = (Context)this.first;
         TaskScope scope = (TaskScope)this.second;
         MutableState state = (MutableState)this.third;
         MutableState secondState = (MutableState)this.fourth;
         MutableState thirdState = (MutableState)this.fifth;
         MutableState fourthState = (MutableState)this.sixth;
         boolean result = ((Boolean)arg).booleanValue();
         return RealNameAuthWebViewFragmentKt.onResult(context, this.uriState, scope, state, secondState, thirdState, fourthState, result);
      }
      default: {
         TaskScope scope = (TaskScope)this.fourth;
         Context context = (Context)this.first;
         UploadTarget target = (UploadTarget)this.fifth;
         ImagePickerHolder holder = (ImagePickerHolder)this.sixth;
         MutableState state = (MutableState)this.third;
         ActivityResult result = (ActivityResult)arg;
         // -1 is Activity.RESULT_OK, so cancelled or failed picks are ignored.
         if(result.getResultCode() == -1) {
            Intent data = result.getData();
            Uri uri = TempPhotoManager.fromIntent(data).uri;
            // The import runs in the captured scope only when the intent yields a URI; the task
            // gets the context, URI, scope, target, holder, uriState and the third slot.
            if(uri != null) {
               CoroutineBuilders.launch(scope, null, null, new ImageImportTask(context, uri, scope, target, holder, this.uriState, state, null), 3);
            }
         }

         return Unit.INSTANCE;
      }
      }
   }

   public ScreenCallback(Context context, DriverCertificationViewModel viewModel, MutableState uriState, MutableState userInfo, MutableState state, MutableState certificateImageUrl, MutableState imageState) {
      this.uriState = uriState;
      this.kind = 0;
      this.first = context;
      this.second = viewModel;
      this.third = userInfo;
      this.fourth = state;
      this.fifth = certificateImageUrl;
      this.sixth = imageState;
   }

   /**
    * Kind 2 keeps the scope in second and four states in third to sixth, which invoke passes to
    * onResult in that order after uriState and the scope.
    */
   public ScreenCallback(Context context, MutableState uriState, TaskScope scope, MutableState userInfo, MutableState state, MutableState imageUri, MutableState photoLauncher) {
      this.uriState = uriState;
      this.kind = 2;
      this.first = context;
      this.second = scope;
      this.third = userInfo;
      this.fourth = state;
      this.fifth = imageUri;
      this.sixth = photoLauncher;
   }

   /**
    * Kind 1 sets uriState last, and invoke passes it after the sixth slot, just before the
    * transition scope argument.
    */
   public ScreenCallback(MutableObjectFloatMap map, ComposeNavigator navigator, Function1 firstFunction, Function1 secondFunction, Function1 thirdFunction, State state, MutableState uriState) {
      this.kind = 1;
      this.first = map;
      this.second = navigator;
      this.third = firstFunction;
      this.fourth = secondFunction;
      this.fifth = thirdFunction;
      this.sixth = state;
      this.uriState = uriState;
   }
}
