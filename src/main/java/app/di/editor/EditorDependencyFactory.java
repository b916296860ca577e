/*
 * Dagger provider helper that returns the WriterTagView EditorArticlesModule builds from an
 * EditorArticlesFragment, failing with NullPointerException instead of returning null.
 */
package app.di.editor;

import dagger.internal.Preconditions;
import app.writer.view.WriterTagView;
import app.di.editor.inject.EditorArticlesFragment;

public final class EditorDependencyFactory {
  /**
   * The module's WriterTagView for the given fragment is returned.
   */
  public static WriterTagView provideEditorDependency(EditorArticlesModule instance,
      EditorArticlesFragment view) {
    WriterTagView provides = instance.provideArticlesView(view);
    Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
    return provides;
  }
}
