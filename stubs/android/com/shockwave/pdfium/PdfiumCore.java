/*
 * Stand-in for pdfium-android's PdfiumCore (com.shockwave.pdfium), whose native pdfium library has no build for
 * the host JVM. It holds only the members android-pdf-viewer calls and hands the work to Apache PDFBox: it reads the
 * document, its page count and sizes, outline, information and links, and draws the requested part of a page into
 * the bitmap. The served PdfDocument, Size and SizeF stay; the build leaves the served PdfiumCore out.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdfiumCore {

    private final int mCurrentDpi;
    private final Map<PdfDocument, PDDocument> documents = new HashMap<>();

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] data = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        PdfDocument document = newDocument(data, password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    public synchronized PdfDocument newDocument(byte[] data, String password) throws IOException {
        PdfDocument document = new PdfDocument();
        documents.put(document, Loader.loadPDF(data, password == null ? "" : password));
        return document;
    }

    public synchronized int getPageCount(PdfDocument doc) {
        return documents.get(doc).getNumberOfPages();
    }

    /**
     * No page is opened here; the page index itself is stored and returned as the page handle,
     * while the library returns a pointer to a native pdfium page.
     */
    public synchronized long openPage(PdfDocument doc, int pageIndex) {
        doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        return pageIndex;
    }

    /** The page's size in pixels at the screen's density. */
    public synchronized Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = documents.get(doc).getPage(index).getCropBox();
        return new Size(Math.round(box.getWidth() * mCurrentDpi / 72), Math.round(box.getHeight() * mCurrentDpi / 72));
    }

    /** Draws the page, scaled to drawSizeX x drawSizeY and moved by startX, startY, over a white bitmap. */
    public synchronized void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                              int drawSizeX, int drawSizeY, boolean renderAnnot) {
        // renderAnnot is never read, so PDFBox draws the page's annotations whatever its value,
        // while the library draws them only when it is true.
        PDDocument document = documents.get(doc);
        PDRectangle box = document.getPage(pageIndex).getCropBox();
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // the renderer clears the page with the background colour
        graphics.setBackground(Color.WHITE);
        graphics.clearRect(0, 0, image.getWidth(), image.getHeight());
        graphics.translate(startX, startY);
        try {
            new PDFRenderer(document).renderPageToGraphics(pageIndex, graphics,
                    drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            graphics.dispose();
        }
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        bitmap.setPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
    }

    public synchronized void closeDocument(PdfDocument doc) {
        try {
            documents.remove(doc).close();
            if (doc.parcelFileDescriptor != null) {
                doc.parcelFileDescriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        PDDocumentInformation info = documents.get(doc).getDocumentInformation();
        PdfDocument.Meta meta = new PdfDocument.Meta();
        meta.title = info.getTitle();
        meta.author = info.getAuthor();
        meta.subject = info.getSubject();
        meta.keywords = info.getKeywords();
        meta.creator = info.getCreator();
        meta.producer = info.getProducer();
        meta.creationDate = info.getCOSObject().getString(COSName.CREATION_DATE);
        meta.modDate = info.getCOSObject().getString(COSName.MOD_DATE);
        return meta;
    }

    /** The outline's entries with the index of the page each one goes to, children under their parent. */
    public synchronized List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        List<PdfDocument.Bookmark> topLevel = new ArrayList<>();
        PDDocument document = documents.get(doc);
        PDDocumentOutline outline = document.getDocumentCatalog().getDocumentOutline();
        if (outline != null) {
            addBookmarks(document, outline, topLevel);
        }
        return topLevel;
    }

    private void addBookmarks(PDDocument document, PDOutlineNode parent, List<PdfDocument.Bookmark> list) {
        for (PDOutlineItem item : parent.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            bookmark.title = item.getTitle();
            try {
                PDPage page = item.findDestinationPage(document);
                bookmark.pageIdx = page == null ? 0 : document.getPages().indexOf(page);
            } catch (IOException e) {
                e.printStackTrace();
            }
            list.add(bookmark);
            addBookmarks(document, item, bookmark.getChildren());
        }
    }

    /** Link annotations of the page: bounds in page coordinates, and the page or address they lead to. */
    public synchronized List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        PDDocument document = documents.get(doc);
        try {
            for (PDAnnotation annotation : document.getPage(pageIndex).getAnnotations()) {
                if (!(annotation instanceof PDAnnotationLink)) {
                    continue;
                }
                PDAnnotationLink link = (PDAnnotationLink) annotation;
                PDRectangle rect = link.getRectangle();
                PDAction action = link.getAction();
                PDDestination destination = action instanceof PDActionGoTo
                        ? ((PDActionGoTo) action).getDestination() : link.getDestination();
                Integer page = destination instanceof PDPageDestination
                        ? ((PDPageDestination) destination).retrievePageNumber() : null;
                String uri = action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
                links.add(new PdfDocument.Link(new RectF(rect.getLowerLeftX(), rect.getUpperRightY(),
                        rect.getUpperRightX(), rect.getLowerLeftY()), page, uri));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return links;
    }

    /** Maps a rectangle in page coordinates (origin bottom left) onto the page drawn at start, size. */
    public synchronized RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
                                              int sizeY, int rotate, RectF coords) {
        // rotate is never read, so the mapping always treats the page as unrotated, while the
        // library turns the result by the given rotation.
        PDRectangle box = documents.get(doc).getPage(pageIndex).getCropBox();
        float scaleX = sizeX / box.getWidth();
        float scaleY = sizeY / box.getHeight();
        return new RectF(startX + (coords.left - box.getLowerLeftX()) * scaleX,
                startY + (box.getUpperRightY() - coords.top) * scaleY,
                startX + (coords.right - box.getLowerLeftX()) * scaleX,
                startY + (box.getUpperRightY() - coords.bottom) * scaleY);
    }
}
